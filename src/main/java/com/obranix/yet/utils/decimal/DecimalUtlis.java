package com.obranix.yet.utils.decimal;

import java.math.BigDecimal;

/**
 * @ClassName : DecimalUtlis
 * @Package : com.obranix.yet.utils.decimal
 * @Description : 金额格式化, two decimals rounded half up, e.g. 12.5 * 2 gives "25.00"
 */

public class DecimalUtlis {

    public static String getDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
