package app.ui

import com.ss.android.ugc.aweme.im.message.content.SystemContent

/**
 * UI model for rendering a system/ugc notice bubble. Bundles the backend content, any
 * customized inline UI payload, and whether the viewer should see the extra inline block.
 */
internal data class SystemNoticeData(
    // Content produced by the message parser (system/sticker/ugc)
    val systemContent: SystemContent?,
    // Optional customized UI payload registered via protocols
    val customerUIData: SystemNoticeCustomUIData? = null,
    // Controls whether the extra blocks (sticker/photo tips) should be rendered
    val extraBind: Boolean = false,
) {
    /**
     * As a data class, two instances are equal only when content, custom UI data and extraBind all
     * match.
     */
    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
