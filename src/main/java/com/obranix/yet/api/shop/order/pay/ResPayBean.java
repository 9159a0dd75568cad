package com.obranix.yet.api.shop.order.pay;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * @ClassName : ResPayBean
 * @Package : com.obranix.yet.api.shop.order.pay
 */

public class ResPayBean extends BaseResultBean implements Serializable {
}
