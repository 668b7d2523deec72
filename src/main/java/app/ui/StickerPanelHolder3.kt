/*
 * Holds mutable display state for a sticker panel: shown and enabled flags, three views, the
 * sticker bean, and two theme values that are resolved lazily on first read.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean

internal class StickerPanelHolder3 {
    var isShown = false
    var isEnabled = false
    var firstView: View? = null
    var secondView: View? = null
    var thirdView: View? = null
    var stickerBean: NewFaceStickerBean? = null
    /**
     * These lazies are not synchronized, so label and hint should be read from one thread; each
     * value is resolved once and then cached.
     */
    private val labelLazy = lazy(LazyThreadSafetyMode.NONE) { 513.resolveThemeAttr() }
    private val hintLazy = lazy(LazyThreadSafetyMode.NONE) { 514.resolveThemeAttr() }

    companion object {
        internal val StickerPanelHolder3.label: Int
            get() = labelLazy.value

        internal val StickerPanelHolder3.hint: Int
            get() = hintLazy.value

        // Falls back to -1 when the value cannot be resolved.
        fun StickerPanelHolder3.resolveAttr(context: Context, resId: Int) = resId.resolveThemeAttributeValue(context) ?: -1
    }
}
