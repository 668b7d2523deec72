/*
 * Holds a default SearchSmartObjectDetectConfig and exposes it lazily through config; isEnabled
 * returns that config's enableObjectDetect flag.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.config.SearchSmartObjectDetectConfig

/**
 * Default and lazily resolved smart object detection config.
 */
internal object SmartObjectDetectSettings {

    val CONFIG = SearchSmartObjectDetectConfig(
        false,
        false,
        false,
        false,
        0.25f,
        10000L,
        "search_smart_object_detection_android",
        0.85f,
        0.15f,
        false,
        false,
        -1.0f,
        false,
    )
    /**
     * The lambda supplies CONFIG, so config is backed by these defaults.
     */
    private val configLazy = SearchLazy.create { CONFIG }

    val config: SearchSmartObjectDetectConfig by configLazy

    fun isEnabled(): Boolean = config.enableObjectDetect
}
