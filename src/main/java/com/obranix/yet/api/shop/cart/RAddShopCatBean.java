/*
 * Declares no members; an instance carries only BaseResultBean's state.
 */
package com.obranix.yet.api.shop.cart;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RAddShopCatBean extends BaseResultBean implements Serializable {

}
