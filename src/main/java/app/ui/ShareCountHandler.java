/*
 * Keeps the room share count in a data channel up to date from social messages. bind seeds the
 * channel, keeping a positive stored count over the passed value, then registers for social
 * messages when a manager is given. onMessage writes the larger of the message count and the
 * stored count, so this path never lowers the stored value.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.RoomShareCountChannel;
import com.bytedance.android.livesdk.model.message.SocialMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

/**
 * Shares counter
 */
public final class ShareCountHandler implements ShareCountSubscriber, OnMessageListener {
    public IMessageManager messageManager;
    public DataChannel channel;

    @Override
    public final void onMessage(IMessage message) {
        if (!(message instanceof SocialMessage)) {
            return;
        }
        // only social action 3 carries a share count update
        if (((SocialMessage) message).action != 3L) {
            return;
        }
        if (channel != null) {
            int shareCount = ((SocialMessage) message).shareCount;
            // Example: stored 12 and message 9 writes 12; stored 12 and message 15 writes 15; no
            // stored value writes the message count.
            Integer value = (Integer) channel.get(RoomShareCountChannel.class);
            if (value != null) {
                int realCount = value;
                if (realCount >= shareCount) {
                    shareCount = realCount;
                }
            }
            channel.put(RoomShareCountChannel.class, shareCount);
        }
    }

    public final void bind(DataChannel channel, IMessageManager messageManager, int shareCount) {
        Integer count = (Integer) channel.get(RoomShareCountChannel.class);
        if (count != null) {
            // A stored count of 0 or below is replaced by the argument, e.g. stored 0 and argument
            // 7 writes 7.
            if (count > 0) {
                shareCount = count;
            }
        }
        channel.put(RoomShareCountChannel.class, shareCount);
        this.channel = channel;
        // Without a manager the channel is still seeded and stored, but no social messages reach
        // onMessage.
        if (messageManager == null) {
            return;
        }
        IMessageManager manager = messageManager;
        manager.addMessageListener(MessageType2.SOCIAL.getIntType(), this);
        this.messageManager = manager;
    }
}
