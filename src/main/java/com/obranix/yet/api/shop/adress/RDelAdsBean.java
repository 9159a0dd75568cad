/*
 * Declares nothing; its whole content is inherited from BaseResultBean.
 */
package com.obranix.yet.api.shop.adress;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RDelAdsBean extends BaseResultBean implements Serializable {
}
