/*
 * Response type adding nothing to BaseResultBean.
 */
package com.obranix.yet.api.myself;

import com.obranix.yet.api.base.BaseResultBean;

public class RExitLoginBean extends BaseResultBean {
}
