/*
 * Adds nothing to BaseResultBean; it is simply a separate Serializable type.
 */
package com.obranix.yet.api.shop.cart;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RUpdateCarBean extends BaseResultBean implements Serializable{
}
