/*
 * Persists sticker auto-apply settings in the "sticker_auto_apply_settings" Keva repo. These are a
 * stored time that defaults to 0, a bubble-guide flag that starts false and can only be set true,
 * and a sticker-first flag that starts true and can only be cleared.
 */
package app.ui

import android.content.Context
import com.bytedance.keva.Keva

internal class StickerSettingsStore(context: Context) : Clock2 {
    /**
     * The repo is opened on first access through the lazy delegate, not at construction.
     */
    private val store by LazyFactory2.createLazy { Keva.getRepo("sticker_auto_apply_settings") }

    override var autoApplyTime: Long
        get() = store.getLong("time_auto_apply_sticker", 0L)
        set(value) = store.storeLong("time_auto_apply_sticker", value)

    override val isBubbleGuideShown: Boolean
        get() = store.getBoolean("setting_bubble_guide_shown", false)

    override fun markBubbleGuideShown() {
        store.storeBoolean("setting_bubble_guide_shown", true)
    }

    override val isStickerFirst: Boolean
        get() = store.getBoolean("setting_sticker_first", true)

    override fun disableStickerFirst() {
        store.storeBoolean("setting_sticker_first", false)
    }
}
