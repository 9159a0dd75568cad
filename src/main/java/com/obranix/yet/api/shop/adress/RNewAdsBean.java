/*
 * An empty subclass, so it holds only BaseResultBean's state.
 */
package com.obranix.yet.api.shop.adress;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RNewAdsBean extends BaseResultBean implements Serializable {
}
