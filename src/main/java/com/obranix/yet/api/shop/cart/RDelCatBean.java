/*
 * Empty body; all of its content is inherited from BaseResultBean.
 */
package com.obranix.yet.api.shop.cart;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RDelCatBean extends BaseResultBean implements Serializable{
}
