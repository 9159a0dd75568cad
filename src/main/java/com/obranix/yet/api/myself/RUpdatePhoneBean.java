/*
 * Serializable response type with nothing added to BaseResultBean.
 */
package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class RUpdatePhoneBean extends BaseResultBean implements Serializable {
}
