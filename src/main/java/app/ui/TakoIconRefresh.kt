/*
 * Awaits the assem's enabled state. It marks the icon ready and sets up its background only when
 * enabled and the params call for an icon; otherwise it clears readiness and hides that element.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.feed.assem.tikbot.TakoAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

suspend fun refreshIconOpt(assem: TakoAssem, params: VideoItemParams, iconView: SmartImageView, imageView: ImageView, containerView: View) {
    TraceLogger.begin("TakoAssem@6e4b.refreshIconOpt\$1")
    val enabled = assem.awaitEnabled()
    if (enabled && assem.shouldShowIcon(params)) {
        assem.iconReady = true
        assem.setupIconBackground(iconView, imageView, containerView)
    } else {
        assem.iconReady = false
        assem.setChatGptVisible(false)
    }
    TraceLogger.end("TakoAssem@6e4b.refreshIconOpt\$1")
}
