package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.math.BigInteger;

/**
 * 有关双精度的实用程序。
 */
@GwtIncompatible
public final class DoubleUtils {

    public static final long SIGNIFICAND_MASK = 0x000fffffffffffffL;
    public static final long EXPONENT_MASK = 0x7ff0000000000000L;
    public static final long SIGN_MASK = 0x8000000000000000L;
    public static final int SIGNIFICAND_BITS = 52;
    public static final int EXPONENT_BIAS = 1023;
    public static final long IMPLICIT_BIT = SIGNIFICAND_MASK + 1;

    @VisibleForTesting
    public static final long ONE_BITS = 0x3ff0000000000000L;

    /**
     * {@code x}不能为NaN，否则参数检查失败；返回{@code Math.max(0.0, x)}。
     */
    public static double clampToNonNegative(double x) {
        Preconditions.checkArgument(!Double.isNaN(x));
        return (x > 0.0) ? x : 0.0;
    }

    /**
     * 与{@link Math#nextAfter(double, double) Math.nextAfter(d, NEGATIVE_INFINITY)}相同。
     */
    public static double nextDown(double d) {
        return -Math.nextUp(-d);
    }

    /**
     * 保留{@code d}的有效位数并把指数设为0，返回[1.0, 2.0)范围内的值。
     */
    public static double toUnitRange(double d) {
        return Double.longBitsToDouble((Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK) | ONE_BITS);
    }

    /**
     * 返回最接近{@code x}的double值。超出double范围的值返回{@link Double#POSITIVE_INFINITY}或{@link Double#NEGATIVE_INFINITY}。
     */
    public static double bigIntegerToDouble(BigInteger x) {
        // This implementation rounds correctly.

        BigInteger absX = x.abs();
        int bitLength = absX.bitLength();

        // cases that round like large integers
        if (bitLength - 1 < Long.SIZE - 1) {
            return x.longValue();
        } else if (bitLength - 1 > EXPONENT_BIAS) {
            return x.signum() * Double.POSITIVE_INFINITY;
        }

        /*
         * Keep the 53 most significant bits of absX plus one more bit
         * below them for rounding.
         */
        int shift = (bitLength - 1) - SIGNIFICAND_BITS - 1;
        long twiceSignifFloor = absX.shiftRight(shift).longValue();
        long twiceSignif = twiceSignifFloor >> 1;
        twiceSignif &= SIGNIFICAND_MASK;

        /**
         * We round up if either the fractional part of signif is strictly
         * greater than 0.5 (which is true if the 0.5 bit is set and any lower
         * bit is set), or if the fractional part of signif is >= 0.5 and signif
         * is odd (which is true if both the 0.5 bit and the 1 bit are set).
         */
        boolean increment =
                ((twiceSignifFloor & 1L) != 0)
                        && (((twiceSignif & 1L) != 0) || (absX.getLowestSetBit() < shift));
        long signifRounded = increment ? twiceSignif + 1 : twiceSignif;
        long bits = ((long) (bitLength - 1 + EXPONENT_BIAS)) << SIGNIFICAND_BITS;
        bits += signifRounded;
        /*
         * If the significand overflows when incremented, the carry goes into
         * the exponent, which still gives the correctly rounded value.
         */
        return Double.longBitsToDouble(bits | (x.signum() & SIGN_MASK));
    }

    /**
     * 如果{@code value}的指数不小于{@link Double#MIN_EXPONENT}，则返回{@code true}
     */
    public static boolean isAboveMinNormalExponent(double value) {
        return Math.getExponent(value) >= Double.MIN_EXPONENT;
    }

    /**
     * 如果{@code value}的指数不大于{@link Double#MAX_EXPONENT}，则返回{@code true}
     */
    public static boolean isBelowMaxExponent(double value) {
        return Math.getExponent(value) <= Double.MAX_EXPONENT;
    }

    /**
     * 返回{@code d}的有效位数：非规格化数左移一位，规格化数加上隐含位。
     */
    public static long toSignificandBits(double d) {
        Preconditions.checkArgument(isBelowMaxExponent(d), "not a normal value");

        int biasedExponent = Math.getExponent(d);
        long significand =
                (biasedExponent == Double.MIN_EXPONENT - 1)
                        ? (Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK) << 1
                        : (Double.doubleToRawLongBits(d) & SIGNIFICAND_MASK) | IMPLICIT_BIT;
        return significand;
    }

    private DoubleUtils() {
    }
}
