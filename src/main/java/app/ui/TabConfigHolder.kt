/*
 * Holds a LiveGogoPreviewConfig created from GoGoConfig.new() on first access, plus an eagerly
 * constructed default instance.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.LiveGogoPreviewConfig

object TabConfigHolder {
    val lazyConfig by lazy {
        return@lazy GoGoConfig.new() as LiveGogoPreviewConfig
    }

    val previewConfig = LiveGogoPreviewConfig()
}
