/*
 * Adds no members to BaseResultBean; it only gives this response its own type.
 */
package com.obranix.yet.api.login;

import com.obranix.yet.api.base.BaseResultBean;

public class RAuthCodeBean extends BaseResultBean {
}
