/*
 * Serializable response type with no members beyond BaseResultBean.
 */
package com.obranix.yet.api.main;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RScanCodeBean extends BaseResultBean implements Serializable{
}
