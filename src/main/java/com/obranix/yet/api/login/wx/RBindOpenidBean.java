/*
 * Adds no fields or methods to BaseResultBean and is Serializable.
 */
package com.obranix.yet.api.login.wx;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RBindOpenidBean extends BaseResultBean implements Serializable{
}
