package com.obranix.yet.api.shop.order.pay;

import com.obranix.yet.api.base.BaseResultBean;

import java.io.Serializable;

/**
 * @ClassName : RCancelPayBean
 * @Package : com.obranix.yet.api.shop.order.pay
 * @Description : 取消支付 返回的结果集
 */

public class RCancelPayBean extends BaseResultBean implements Serializable {
}
