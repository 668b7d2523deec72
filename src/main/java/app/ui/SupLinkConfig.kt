/*
 * Holds the colors, icon and sizes that SupTagRule copies into sup spans. colorBg, colorText,
 * colorDivider and drawableInfo go to V3 spans, while the V2-suffixed fields and the bitmap from
 * quotationInfo go to default spans. Equality is value-based, so SupTagRule, which compares and
 * hashes only its config, treats rules with matching configs as equal.
 */
package app.ui

class SupLinkConfig(
    @JvmField
    val colorBg: Int,
    @JvmField
    val colorText: Int,
    @JvmField
    val colorDivider: Int,
    @JvmField
    val drawableInfo: DrawableInfo,
    @JvmField val colorTextV2: Int,
    @JvmField val colorBgV2: Int,
    @JvmField val colorPressMaskV2: Int,
    @JvmField val quotationInfo: QuoteIcon,
    @JvmField val radiusPxV2: Float,
    @JvmField val bgSizePxV2: Int,
    @JvmField val paddingPxV2: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupLinkConfig) return false

        if (colorBg != other.colorBg) return false
        if (colorText != other.colorText) return false
        if (colorDivider != other.colorDivider) return false
        if (drawableInfo != other.drawableInfo) return false
        if (colorTextV2 != other.colorTextV2) return false
        if (colorBgV2 != other.colorBgV2) return false
        if (colorPressMaskV2 != other.colorPressMaskV2) return false
        if (quotationInfo != other.quotationInfo) return false
        // Float.compareTo counts NaN as equal to itself and keeps 0.0 and -0.0 apart, which
        // matches the bit-based hash of radiusPxV2 below.
        if (radiusPxV2.compareTo(other.radiusPxV2) != 0) return false
        if (bgSizePxV2 != other.bgSizePxV2) return false
        if (paddingPxV2 != other.paddingPxV2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colorBg
        result = 31 * result + colorText
        result = 31 * result + colorDivider
        result = 31 * result + drawableInfo.hashCode()
        result = 31 * result + colorTextV2
        result = 31 * result + colorBgV2
        result = 31 * result + colorPressMaskV2
        // Only the barWidth of quotationInfo enters the hash, while equals compares quotationInfo
        // as a whole.
        result = 31 * result + quotationInfo.barWidth.hashCode()
        result = 31 * result + radiusPxV2.toBits()
        result = 31 * result + bgSizePxV2
        result = 31 * result + paddingPxV2
        return result
    }

    override fun toString(): String {
        // The text starts with Config rather than the class name.
        return "Config(" +
            "colorBg=$colorBg, " +
            "colorText=$colorText, " +
            "colorDivider=$colorDivider, " +
            "drawableInfo=$drawableInfo, " +
            "colorTextV2=$colorTextV2, " +
            "colorBgV2=$colorBgV2, " +
            "colorPressMaskV2=$colorPressMaskV2, " +
            "quotationInfo=$quotationInfo, " +
            "radiusPxV2=$radiusPxV2, " +
            "bgSizePxV2=$bgSizePxV2, " +
            "paddingPxV2=$paddingPxV2" +
            ")"
    }
}
