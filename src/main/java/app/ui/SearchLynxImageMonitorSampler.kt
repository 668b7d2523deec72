/*
 * Decides whether image monitoring runs for a search page type, using a
 * SearchLynxImageMonitorStruct loaded lazily from ABManager's global variable model. getConfig
 * casts the loaded model. isEnabled and shouldSample both read its enable flag, and shouldSample
 * also reads one sampling rule per page type.
 */
package app.ui

import com.ss.android.ugc.aweme.search.lynx.core.config.SearchLynxImageMonitorStruct

object SearchLynxImageMonitorSampler {
    @JvmField
    val defaultConfig = SearchLynxImageMonitorStruct()
    @JvmField
    val configLazy = LazyFactory.lazyDefault { ABManager.getInstance().getGlobalVariableModel(SearchLynxImageMonitorStruct::class.java) }

    @JvmStatic
    fun getConfig(): SearchLynxImageMonitorStruct {
        // If the model lookup yields null, this cast throws.
        return configLazy.value as SearchLynxImageMonitorStruct
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        val imageMonitorConfig = getConfig()

        return imageMonitorConfig.enable
    }

    /**
     * Returns false when the config is disabled or pageType is null or unrecognised. For a known
     * type with rule N, a zero N returns false before the modulo could divide by zero. Otherwise
     * the call samples when the current millisecond count is a multiple of N: with N = 100, a time
     * of 12345600 samples and 12345601 does not, so about one call in N samples.
     */
    @JvmStatic
    fun shouldSample(pageType: String?): Boolean {
        val imageMonitorConfig = getConfig()

        if (!imageMonitorConfig.enable || pageType == null)
            return false

        if (pageType == "general_search") {
            return imageMonitorConfig.generalSearchSamplingRule != 0 &&
                    (System.currentTimeMillis() % imageMonitorConfig.generalSearchSamplingRule) == 0L
        }

        // middle_page is checked against guessSearchSamplingRule, whose name does not match the
        // page type.
        if (pageType == "middle_page") {
            return imageMonitorConfig.guessSearchSamplingRule != 0 &&
                    (System.currentTimeMillis() % imageMonitorConfig.guessSearchSamplingRule) == 0L
        }

        if (pageType == "vertical_search") {
            return imageMonitorConfig.verticalSearchSamplingRule != 0 &&
                    (System.currentTimeMillis() % imageMonitorConfig.verticalSearchSamplingRule) == 0L
        }

        if (pageType == "search_full_page") {
            return imageMonitorConfig.searchFullPageSamplingRule != 0 &&
                    (System.currentTimeMillis() % imageMonitorConfig.searchFullPageSamplingRule) == 0L
        }

        if (pageType == "fe_search_fyp_cards") {
            return imageMonitorConfig.searchFypSamplingRule != 0 &&
                    (System.currentTimeMillis() % imageMonitorConfig.searchFypSamplingRule) == 0L
        }

        return false
    }
}
