/*
 * No members of its own; all state comes from BaseResultBean.
 */
package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class VerifyBean extends BaseResultBean implements Serializable{





}
