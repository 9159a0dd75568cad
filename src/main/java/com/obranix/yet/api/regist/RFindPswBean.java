/*
 * Declares no members; an instance carries only what BaseResultBean provides.
 */
package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RFindPswBean extends BaseResultBean implements Serializable {





}
