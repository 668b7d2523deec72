/*
 * Loads avatar and magic-wand resources of one resource group through a Forest fetcher on the IO
 * dispatcher, and hands the file and a success flag to the caller's callback. A single Forest
 * session is opened when the object is first initialised and is reused by every load. It also
 * stores visibility changes as a boolean in a Keva repo.
 */
package app.ui

import com.bytedance.keva.Keva
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object TakoAvatarResourceLoader : GroupVisibilityCallback {
    private const val GROUP = "tiktok_bot_avatar_resource"


    var resourceLoaded = false
    private val keva = Keva.getRepo("tako_gecko_entrance")
    /**
     * Opening the session here also forces the shared Forest instance to be created the first time
     * this object is touched.
     */
    private val sessionId: String = ForestHolder2.forestLazy.value.openSession(null)

    /**
     * Picks one of four PNG names, new or old art by TakoAvatarConfig.useNewAvatar(), then dark or
     * light by isDark; e.g. new art in dark mode loads tikbot_avatar_dark_new.png.
     */
    override fun loadTikbotAvatar(callback: (File, Boolean) -> Unit, isDark: Boolean) {
        loadResource(
            GROUP,
            when {
                TakoAvatarConfig.useNewAvatar() -> when (isDark) {
                    true -> "tikbot_avatar_dark_new.png"
                    else -> "tikbot_avatar_light_new.png"
                }
                else -> when (isDark) {
                    true -> "tikbot_avatar_dark.png"
                    else -> "tikbot_avatar_light.png"
                }
            },
            callback
        )
    }

    /**
     * Both Lottie files live under the onboarding/ folder of the same group.
     */
    fun loadMagicWandAvatar(callback: (File, Boolean) -> Unit, isDark: Boolean) {
        loadResource(
            GROUP,
            "onboarding/" +
            when (isDark) {
                true -> "tako_icon_magicwand_dark_tux_lottie.json"
                else -> "tako_icon_magicwand_light_tux_lottie.json"
            },
            callback
        )
    }

    override fun onVisibilityChanged(keyboardHeight: Boolean) {
        keva.storeBoolean("dynamic_clicked", keyboardHeight)
    }

    private fun loadResource(
        group: String,
        file: String,
        callback: (File, Boolean) -> Unit
    ) {
        val channel = file
        val sessionId = sessionId

        // The path is the file name after the platform separator, e.g.
        // /onboarding/tako_icon_magicwand_dark_tux_lottie.json on Android.
        val groupPath = File.separator + channel
        // Adapts the fetcher's (success, file) order to the caller's (file, success) order.
        val onLoaded: (Boolean, File) -> Unit = { success, loadedFile ->
            callback.invoke(loadedFile, success)
        }
        val fetcher = GeckoForestFetcher(ForestHolder2.forestLazy.value)
        // Each call launches in a new scope on Dispatchers.IO, so this method returns before the
        // load begins.
        CoroutineScope(Dispatchers.IO).launch {
            fetcher.load("", sessionId, group, groupPath, onLoaded)
        }
    }

}
