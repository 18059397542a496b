/*
 * Rounds half up to two decimals via BigDecimal.valueOf, so 2.345 becomes 2.35.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 数值格式化
 */
public class SizeFormatter {

    /**
     * 保留两位小数（四舍五入）
     */
    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
