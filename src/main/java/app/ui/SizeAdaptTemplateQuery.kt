/*
 * Describes a screen-width lookup used to pick per-format quality from adapt templates and to
 * convert sized values into pixels. The stage index and screen width are computed lazily from the
 * constructor fields. getTemplates maps each template to a result whose quality follows the
 * screen's width stage. resolvePx converts dp, rpx or plain values, scaling by either the query's
 * width or the system display width.
 */
package app.ui

import android.content.res.Resources
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageXConfigAdaptTemplate
import com.ss.android.ugc.aweme.ecommerce.image.adapt.EcomImageXConfigAdaptTemplateResult

data class SizeAdaptTemplateQuery(
    val screenWidth: Int?,
    val screenAdaptType: String?,
    val screenWidthStages: List<Int>?,
    val adaptTemplates: Map<String, EcomImageXConfigAdaptTemplate>?,
    val configScreenWidthStages: List<Int>?,
) : AdaptTemplateSource {
    /**
     * These are body properties, so they stay out of the data-class equals, copy and toString.
     */
    val screenWidthPx: Lazy<Int> = lazy { screenWidth ?: ScreenInfo.defaultWidth() }
    /**
     * indexOf gives -1 when the width is not an exact stage, e.g. width 400 with stages [360,
     * 720]; null stages give 0.
     */
    val defaultScreenWidthIndex: Lazy<Int> = lazy { screenWidthStages?.indexOf(screenWidthPx.value) ?: 0 }

    override fun getTemplates(): Map<String, EcomImageXConfigAdaptTemplateResult>? {
        return adaptTemplates?.map { (k, v) ->
            val template = v.template
            val qualityList: List<String>? = v.qualityStages
            // 按屏宽所在档位选取 quality，越界时取最后一档
            val quality = qualityList?.let {
                val stages = configScreenWidthStages
                    ?: ImageAdaptConfig.adaptSizeConfig.configScreenWidthStages
                val index: Int = if (stages == null) {
                    defaultScreenWidthIndex()
                } else {
                    val adaptType = this.screenAdaptType?.let { PreloadTypeLookup.fromValue(it) }
                        ?: defaultScreenAdaptType.value
                    var actualWidth: Int = screenWidth ?: ScreenInfo.defaultWidth()
                    // A width not among the stages is first snapped with roundToBucket so that
                    // indexOf can find it.
                    if (!stages.contains(actualWidth)) {
                        actualWidth = SizeRounder.roundToBucket(
                            adaptType,
                            actualWidth,
                            stages,
                            null,
                            null
                        )
                    }
                    stages.indexOf(actualWidth)
                }
                // Out-of-range indices, including -1, fall to the last quality: stages [360, 720,
                // 1080], width 1080 and two qualities give index 2, so the second quality is used.
                if (index in 0..<qualityList.size) {
                    ListProtector.get(qualityList, index) as String
                } else {
                    qualityList.last()
                }
            }
            Pair(k, EcomImageXConfigAdaptTemplateResult(template, quality))
        }?.toMap()
    }

    override fun defaultScreenWidthIndex(): Int {
        return defaultScreenWidthIndex.value
    }

    fun resolvePx(unit: AdaptSizeUnit, f: Float?, isApplyConfig: Boolean): Int? {
        // With a value and no applied config, sizes scale to this query's width; e.g. 375 rpx at
        // width 1080 passes 540 to roundToPx.
        if (f != null && !isApplyConfig) {
            return when (unit) {
                AdaptSizeUnit.DP -> {
                    DensityUtils6.dpToPx(f) * screenWidthPx.value / ScreenInfo.defaultWidth()
                }

                AdaptSizeUnit.RPX -> {
                    DimenUtils3.roundToPx(f * screenWidthPx.value / 750)
                }

                else -> {
                    f.toInt()
                }
            }
        }
        // Otherwise rpx uses the system display width and dp is converted without scaling; a null
        // value yields null.
        return when (unit) {
            AdaptSizeUnit.RPX -> {
                f?.let {
                    DimenUtils3.roundToPx(it * Resources.getSystem().displayMetrics.widthPixels / 750)
                }
            }

            AdaptSizeUnit.DP -> {
                f?.let { DensityUtils6.dpToPx(it) }
            }

            else -> {
                f?.toInt()
            }
        }
    }

    /**
     * Hashes the same five constructor fields that the generated equals compares, so equal queries
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = screenAdaptType?.hashCode() ?: 0
        result = result * 31 + (screenWidthStages?.hashCode() ?: 0)
        result = result * 31 + (configScreenWidthStages?.hashCode() ?: 0)
        result = result * 31 + (adaptTemplates?.hashCode() ?: 0)
        result = result * 31 + (screenWidth?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EcomSizeAdaptTemplateQuery(screenAdaptType=$screenAdaptType, screenWidthStages=$screenWidthStages, " +
            "configScreenWidthStages=$configScreenWidthStages, adaptTemplates=$adaptTemplates, screenWidth=$screenWidth)"
    }

    companion object {
        val EMPTY = SizeAdaptTemplateQuery(null, null, null, null, null)
        val defaultScreenAdaptType: Lazy<ScreenAdaptType> = lazy { ScreenAdaptType.values().first() }
    }
}
