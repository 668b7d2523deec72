/*
 * Reads SparkLite view-holder reuse settings once, lazily, by passing struct to
 * SparkLiteVHReuseSettings, and answers switch, blacklist and update-whitelist queries from the
 * result. All three queries return false when the settings disable the feature.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.SparkLiteVHReuseBySchemaStruct

object SparkLiteVHReuseConfig {
    @JvmStatic
    fun isNotBlackListed(cardName: String): Boolean {
        val normalizeCardName = SearchLynxHelper.normalizeCardName(cardName)
        return lazyStruct.value.enable && !lazyStruct.value.blackList.contains(normalizeCardName)
    }

    @JvmStatic
    fun isInUpdateWhiteList(url: String): Boolean {
        if (!lazyStruct.value.enable) {
            return false
        }
        for (whiteListUrlItem in lazyStruct.value.lynxUpdateWhiteList) {
            // A URL matches when it contains an entry followed by /template.js; for example, entry
            // card_a matches a URL ending in card_a/template.js.
            if (url.contains(whiteListUrlItem + "/template.js")) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return lazyStruct.value.enable
    }

    @JvmField
    val struct: SparkLiteVHReuseBySchemaStruct = SparkLiteVHReuseBySchemaStruct()
    val lazyStruct = lazy { SparkLiteVHReuseSettings.getValue(struct) }
}
