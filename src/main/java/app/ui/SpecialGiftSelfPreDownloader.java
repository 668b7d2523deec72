/*
 * Queues gift messages marked for self pre-download and starts their downloads one at a time. It
 * uses the handler, the isDownloading flag and the dataChannel inherited from
 * GiftMessageDispatcher.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedList;

public final class SpecialGiftSelfPreDownloader extends GiftMessageDispatcher {
    public final LinkedList<GiftMessage> pendingMessages = new LinkedList<>();

    @Override // app.ui.GiftMessageDispatcher
    public final void reset() {
        // Pending handler callbacks are dropped together with the queue, and clearing
        // isDownloading lets dequeueNext start a download again.
        this.handler.removeCallbacksAndMessages(null);
        this.isDownloading = false;
        this.pendingMessages.clear();
    }

    @Override // app.ui.GiftMessageDispatcher
    public final boolean shouldHandle(GiftMessage giftMessage) {
        // The gift validity check runs first, and only valid gifts whose message carries
        // isSelfPreDownload are accepted.
        if (!CombGiftManager.isValidGift(giftMessage.mGift)) {
            return false;
        }
        return giftMessage.isSelfPreDownload;
    }

    @Override // app.ui.GiftMessageDispatcher
    public final void enqueue(GiftMessage giftMessage) {
        // Whether the current user owns the room
        boolean isOwner;
        // The owner flag is false when no channel is attached or the channel holds no room.
        // GiftTrayQueueHelper receives the flag and performs the insertion into pendingMessages.
        DataChannel dataChannel = this.dataChannel;
        if (dataChannel != null) {
            Room room = (Room) dataChannel.get(RoomChannel.class);
            isOwner = room != null && UserService.getInstance().user().getCurrentUserId() == room.getOwnerUserId();
        } else {
            isOwner = false;
        }
        GiftTrayQueueHelper.insertMessage(giftMessage, this.pendingMessages, isOwner);
    }

    @Override
    public final String getName() {
        return "SpecialGiftEffectSelfPreDownloader";
    }

    @Override // app.ui.GiftMessageDispatcher
    public final void onChannelAttached(DataChannel dataChannel, ChannelCallback2 channelCallback2) {
        super.onChannelAttached(dataChannel, channelCallback2);
        // Messages queued under an earlier channel are dropped after the superclass has attached
        // the new one.
        this.pendingMessages.clear();
    }

    @Override // app.ui.GiftMessageDispatcher
    public final void dequeueNext() {
        if (this.isDownloading || this.pendingMessages.isEmpty()) {
            return;
        }
        // Takes the head of the queue.
        GiftMessage nextMessage = this.pendingMessages.remove(0);
        if (nextMessage != null) {
            // The flag is set before startDownload, so a call made while a download is running
            // returns at the early check above.
            this.isDownloading = true;
            startDownload(nextMessage);
        }
    }
}
