/*
 * Divides a Long or Double by a divisor, 10000 by default, to a fixed scale with floor or half-up
 * rounding, optionally stripping trailing zeros. The format methods append a decoded suffix to the
 * divide methods' text, and createSpannable gives SpanBuilder the last character's range when the
 * text ends in '元'.
 */
package app.ui.util

import android.text.SpannableString
import codec.StringDecoder
import app.util.SpanBuilder
import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {

    /**
     * 精度除法运算
     */
    fun divideLongToString(
        l: Long,
        divisor: Int,
        scale: Int,
        roundByHalfUp: Boolean,
        striped: Boolean
    ): String {
        // Division rounds straight to scale digits: 12355/10000 at scale 2 is 1.23 with FLOOR and
        // 1.24 with HALF_UP, while FLOOR takes negatives down, so -12355 gives -1.24. A zero
        // divisor throws ArithmeticException.
        val bl = BigDecimal(l)
            .divide(
                BigDecimal(divisor),
                scale,
                if (roundByHalfUp) RoundingMode.HALF_UP else RoundingMode.FLOOR
            )
        // toPlainString keeps stripped whole numbers such as 100000 from printing as 1E+5, and
        // 10000/10000 prints 1 rather than 1.00.
        return if (striped) bl.stripTrailingZeros().toPlainString() else bl.toPlainString()
    }


    /**
     * 格式化数字输出
     *
     * @param double    被除数
     * @param divisor   除数  默认1w
     * @param scale     小数精度,默认2
     * @param hasSuffix 是否带后缀, 默认带
     * @param striped   是否截掉小数点后面无用的零
     */

    fun formatDouble(
        double: Double,
        divisor: Int = 10000,
        scale: Int = 2,
        roundByHalfUp: Boolean = false,
        striped: Boolean = true,
        hasSuffix: Boolean = true
    ): String {
        return divideDoubleToString(double, divisor, scale, roundByHalfUp, striped)
            .plus(if (hasSuffix) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "")
    }

    /**
     * 精度除法运算
     */
    fun divideDoubleToString(
        double: Double,
        divisor: Int,
        scale: Int,
        roundByHalfUp: Boolean,
        striped: Boolean
    ): String {
        // valueOf goes through Double.toString, so 0.1 stays 0.1 instead of its binary expansion;
        // NaN or infinity throws NumberFormatException.
        val bl = BigDecimal.valueOf(double)
            .divide(
                BigDecimal(divisor),
                scale,
                if (roundByHalfUp) RoundingMode.HALF_UP else RoundingMode.FLOOR
            )
        return if (striped) bl.stripTrailingZeros().toPlainString() else bl.toPlainString()
    }

    /**
     * 格式化数字输出
     *
     * @param l         被除数
     * @param divisor   除数  默认1w
     * @param scale     小数精度,默认2
     * @param hasSuffix 是否带后缀, 默认带
     * @param striped   是否截掉小数点后面无用的零
     */

    fun formatLong(
        l: Long,
        divisor: Int = 10000,
        scale: Int = 2,
        roundByHalfUp: Boolean = false,
        striped: Boolean = true,
        hasSuffix: Boolean = true
    ): String {
        return divideLongToString(l, divisor, scale, roundByHalfUp, striped)
            .plus(if (hasSuffix) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else "")
    }


    fun createSpannable(str: String, color: Int): SpannableString {
        // An empty string throws here; for "1.23元" the range 4 to 5 covers only the last
        // character.
        return if (str.last() == '元') {
            SpanBuilder.create(str)
                .applySpan(color, str.length - 1, str.length)
                .build()
        } else {
            SpanBuilder.create(str).build()
        }
    }
}
