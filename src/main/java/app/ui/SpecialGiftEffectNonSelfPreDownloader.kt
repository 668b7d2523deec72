/*
 * Queues eligible gift messages and passes them one at a time to the base dispatcher's
 * handleGiftMessage. While isHandling is set, no new message is started. reset clears that flag
 * along with the queue and any pending handler callbacks. Before a message is taken, a download is
 * requested for the special gift gallery. When isFull is set, the loop tries again after the
 * configured hot room delay instead.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.gift.GiftDownloadEffectBeforeMsgEnqueueSettings
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.util.LinkedList

class SpecialGiftEffectNonSelfPreDownloader : GiftMessageDispatcher() {

    /**
     * Filled by GiftTrayQueueHelper.enqueue and drained from the head.
     */
    val messageQueue = LinkedList<GiftMessage>()

    override fun tag(): String {
        return "SpecialGiftEffectNonSelfPreDownloader"
    }

    override fun reset() {
        handler.removeCallbacksAndMessages(null)
        isHandling = false
        messageQueue.clear()
    }

    override fun bindDataChannel(dataChannel: DataChannel, callback: ChannelCallback2) {
        super.bindDataChannel(dataChannel, callback)
        // Messages queued for a previous channel are dropped when a new channel is bound.
        messageQueue.clear()
    }

    override fun isEligible(message: GiftMessage): Boolean {
        return CombGiftManager.isCombGift(message.mGift) && !message.skipPreDownload
    }

    override fun enqueueMessage(message: GiftMessage) {
        val dataChannel = dataChannel
        // isMyLive is true only when the channel holds a room whose owner is the current user.
        // Otherwise it is false.
        val room = dataChannel?.get(
            RoomChannel::class.java
        ) as Room?
        val isMyLive = (dataChannel != null
                && (room != null)) && UserService.getInstance().user().currentUserId == room.ownerUserId
        GiftTrayQueueHelper.enqueue(message, messageQueue, isMyLive)
    }

    override fun downloadNextInQueue() {
        if (isHandling) {
            return
        }
        var messageRef: GiftMessage? = null
        if (messageQueue.isNotEmpty()) {
            messageRef = messageQueue[0]
        }
        val msg = messageRef ?: return
        val combo = GiftComboCalculator.calculateCombo(msg)
        var retry = 0
        var isFull = false
        // When a download fails, the head message is removed and the loop restarts after 100 ms,
        // which also clears isHandling. With combo 1, the message is also removed and the loop
        // retried at once.
        widgetCallback?.requestDownload(GiftGalleryType.SPECIAL_GIFT) { result ->
            if (!result) {
                retry++
                if (combo == 1) {
                    messageQueue.remove(msg)
                    downloadNextInQueue()
                }
                handler.postDelayed({
                    isHandling = false
                    messageQueue.remove(msg)
                    downloadNextInQueue()
                }, 100L)
            } else if (combo == -1 && !isFull) {
                isFull = true
            } else {
                isFull = true
            }
        }
        if (isFull) {
            Logger20.warn(
                "SpecialGiftEffectNonSelfPreDownloader",
                "queue size reach max limit, delay download"
            )
            // Check the download queue again after the configured delay
            ViewUtils.postDelayed(
                GiftDownloadEffectBeforeMsgEnqueueSettings.hotRoomDownloadLoopCheckDelay,
                handler,
                Runnable { downloadNextInQueue() }
            )
            return
        }
        // The head is removed before it is handled. isHandling stays true until reset or a failed
        // download callback clears it.
        if (messageQueue.isNotEmpty()) {
            val next = messageQueue.removeAt(0)
            if (next != null) {
                isHandling = true
                handleGiftMessage(next)
            }
        }
    }
}
