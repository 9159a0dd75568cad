/*
 * Declares nothing beyond BaseResultBean; it exists as a distinct response type.
 */
package com.obranix.yet.api.login;

import com.obranix.yet.api.base.BaseResultBean;

public class RAuthCodeRegistBean extends BaseResultBean {
}
