/*
 * No fields or methods; BaseResultBean supplies all of its state.
 */
package com.obranix.yet.api.shop.adress;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RUpdateAdBean extends BaseResultBean implements Serializable {
}
