/*
 * Opens a shared sticker effect's detail page from chat, then reports the share.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.content.ShareEffectContent
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics

class ShareEffectHandler : MultiShareLiveEventClick {
    override fun openSticker(context: Context, shareStickerContent: ShareEffectContent) {
        // A null stickerId becomes an empty string for the route, but the raw, possibly null value
        // is what gets tracked below.
        val stickerId = shareStickerContent.stickerId.orEmpty()
        // The id is sent twice: once in the URL query and once as an id param.
        SmartRouter.buildRoute(context, "aweme://stickers/detail?id=" + stickerId)
            .withParam("prop_page_enter_from", "chat")
            .withParam("id", stickerId)
            .open()
        pluggableSpi(IIMMessageAdapterAnalytics::class.java)?.trackStickerShare(shareStickerContent.stickerId, ServiceLocator.instance.getUserId())
    }
}
