/*
 * Keeps the smart text sticker activation flags, reading the permanent one from Keva under a key
 * tied to the current user.
 */
package app.ui

import com.bytedance.keva.Keva

object SmartTextStickerStore {
    val prefs: Keva by LazyFactory2.createLazy {
        Alignment.keva
    }

    var activated = false

    val isActivatedPermanently: Boolean
        get() = try {
            // Any read failure counts as not activated.
            prefs.getBoolean(getUserScopedKey("smart_text_sticker_activated_permanently"), false)
        } catch (e: Exception) {
            false
        }

    /**
     * Example: base "k" with uid 42 gives "k_42". With no uid, or if the lookup throws, the bare
     * key is used.
     */
    fun getUserScopedKey(baseKey: String): String {
        return try {
            val uid = ServiceLocator31.getService()
                ?.let { (it as ScrollGuideOverlayId).curUser?.uid }
            if (uid != null) "${baseKey}_${uid}" else baseKey
        } catch (e: Exception) {
            baseKey
        }
    }
}
