/*
 * No members of its own; it carries only what BaseResultBean defines.
 */
package com.obranix.yet.api.shop.order;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RCancelOrderBean extends BaseResultBean implements Serializable {
}
