/*
 * Subscribes to the IM social avatar status flow and feeds its emissions into a
 * StatefulFlowCollector built from the status sink and the invitation card assem.
 */
package app.ui

import Y.StatefulFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardAssem

class SubscribeFastPathSAStateContinuation(private val statusSink: AvatarStatusSink, private val assem: com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoInvitationCardAssem) {
    suspend fun execute() {
        TraceLogger.begin("AvatarDuoInvitationCardAssem@da72.subscribeToFastPathSAState\$1")
        // collect suspends while the flow keeps emitting, so execute returns only once it
        // completes.
        IMStickerApi.getInstance().getImSocialAvatarService().observeAvatarStatus(null, false).collect(StatefulFlowCollector(statusSink, assem, 12))
    }
}
