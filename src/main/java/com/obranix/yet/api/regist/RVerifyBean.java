/*
 * Adds nothing to BaseResultBean; it exists as a separate Serializable type.
 */
package com.obranix.yet.api.regist;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RVerifyBean extends BaseResultBean implements Serializable {





}
