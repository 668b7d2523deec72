package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import kotlin.jvm.internal.AFwS264S0000000_28
import kotlin.jvm.internal.AwS590S0100000_28

internal suspend fun BulletinProfileViewModel.subscribeBulletinBoard(context: Context, channelId: kotlin.Long, enterFrom: kotlin.String, entrancePage: kotlin.String, func: ((kotlin.Boolean) -> kotlin.Unit)?) {
    TraceLogger.begin("BulletinProfileViewModel@3b06.subscribeBulletinBoard\$1")
    this.setState(AFwS264S0000000_28.`get$arr$`(131))
    val success = BulletinUtils.subscribeBulletin(context, channelId, this.boardSource, this.shouldNotify, mapOf("enter_from" to enterFrom, "channel_id" to channelId.toString(), "entrance_page" to entrancePage), this.enterPage, this.enterMethod, this.channelOwner, null)
    if (success) {
        this.setStateImmediate(AwS590S0100000_28(ChannelSubscribeStatus.CHANNEL_SUBSCRIBED.status, 45))
        this.withState(AwS590S0100000_28(this, 47))
        this.setState(AFwS264S0000000_28.`get$arr$`(132))
    } else {
        this.setState(AFwS264S0000000_28.`get$arr$`(133))
    }
    func?.invoke(success)
    TraceLogger.end("BulletinProfileViewModel@3b06.subscribeBulletinBoard\$1")
}
