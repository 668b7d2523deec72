/*
 * Turns each sup tag into a span. A visible parameter other than true gives an EmptyCardSpan. Tags
 * with display_type V3 give a V3SupSpan built from the tag's parameters and the V3 colors. All
 * other tags give a DefaultSupSpan built from the V2 config values and the tag source.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class SupTagRule(
    @JvmField
    public val config: SupLinkConfig,
    @JvmField
    val useLandingPagePrefix: Boolean,
) : RenderRule() {

    override val tags: Collection<String>
        get() = listOf("sup")


    public override fun createSpan(
        context: RenderContext3,
        props: ObjectContext,
        tag: RenderParams,
    ): Any {
        val map = tag.params
        if (map != null) {
            try {
                val visibleStr = map.getParam("visible")
                // Kotlin's toBoolean is true only for "true" in any letter case, so any other
                // present value, such as "no", hides the tag; a missing key keeps it visible.
                if (visibleStr != null && !visibleStr.toBoolean()) {
                    return EmptyCardSpan()
                }
            } catch (ignore: Exception) {

            }
        }

        if (map?.getParam("display_type") == "V3") {
            // The non-null assertion holds because the V3 check above only passes when params is
            // non-null.
            val params = tag.params!!

            val showIcon = try {
                params.getParam("show_icon")?.toBoolean() ?: false
            } catch (_: Exception) {
                false
            }

            val showPlusSymbol = try {
                params.getParam("show_plus_symbol")?.toBoolean() ?: false
            } catch (_: Exception) {
                false
            }

            val title = params.getParam("title")
            var extraText = params.getParam("extra_text")
            val supOrder = try {
                // A missing or unparsable sup_order becomes -1.
                params.getParam("sup_order")?.let { CastIntegerProtector.parseInt(it) } ?: -1
            } catch (_: Exception) {
                -1
            }

            if (showPlusSymbol && !extraText.isNullOrEmpty()) {
                // The plus goes on the side where reading starts: extra text "3" becomes "3+" in
                // right-to-left layouts and "+3" otherwise.
                if (RtlUtils4.isRtl()) extraText += "+"
                else extraText = "+$extraText"
            }

            val blockId = params.getParam("sup_block_id")
            return V3SupSpan(
                title,
                extraText,
                tag.source,
                blockId,
                supOrder,
                config.colorBg,
                config.colorText,
                config.colorDivider,
                if (showIcon) config.drawableInfo else null
            )
        } else {
            return DefaultSupSpan(
                config.radiusPxV2,
                config.colorTextV2,
                config.colorBgV2,
                config.colorPressMaskV2,
                config.bgSizePxV2,
                config.paddingPxV2,
                tag.source,
                config.quotationInfo.bitmap
            )
        }
    }

    fun Map<String, String>.getParam(key: String): String? {
        // With the prefix on, every key is looked up as the map's landing_page_prefix value plus
        // the key, so the prefix "lp_" turns title into lp_title. The prefix itself is read
        // without a prefix, and a missing prefix leaves the key plain.
        return if (!useLandingPagePrefix) this[key] else {
            this[buildString { append(this@getParam["landing_page_prefix"] ?: ""); append(key) }]
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupTagRule) return false

        // useLandingPagePrefix is left out, so two rules that differ only in it are equal.
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    companion object {
        const val TYPE_SUP = 0
    }
}
