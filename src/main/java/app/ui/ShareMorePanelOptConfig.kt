/*
 * Reads the share-more-panel style from settings once, defaulting to DEFAULT_STYLE, and answers
 * style checks from its value.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.api.experiment.ShareMorePanelOptStyle

object ShareMorePanelOptConfig {

    val DEFAULT_STYLE = ShareMorePanelOptStyle(0, -1, 15)

    val lazyStyle = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SettingsManager.getInstance().getValueSafely<ShareMorePanelOptStyle>(ShareMorePanelOptStyle::class.java)
            ?: DEFAULT_STYLE
    }

    fun isOptStyleEnabled(): Boolean {
        // Any nonzero value counts as enabled, so 2 is both enabled and v2.
        return getStyle().value != 0
    }

    fun isOptStyleV2(): Boolean {
        return getStyle().value == 2
    }

    fun getStyle(): ShareMorePanelOptStyle {
        return lazyStyle.value
    }
}
