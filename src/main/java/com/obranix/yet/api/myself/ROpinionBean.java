/*
 * Serializable response type declaring no members of its own.
 */
package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

public class ROpinionBean extends BaseResultBean implements Serializable {
}
