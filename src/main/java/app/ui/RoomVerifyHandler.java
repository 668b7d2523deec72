/*
 * Presenter that listens to the CHAT, GIFT, MEMBER, LIKE, SOCIAL, ROOM, IM_DELETE and ROOM_VERIFY
 * message types. After the base handling of each message, it turns room-verify messages into a
 * RoomVerifyEvent posted through the ROIClassifierConfigProvider instance.
 * registerMessageListeners must run after mMessageManager is set, because while it is null no
 * listener is added.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RoomVerifyMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

public final class RoomVerifyHandler extends PublicScreenPresenter<Object> {

    @Override
    public final void onMessage(IMessage iMessage) {
        // Base processing runs for every message type first, so the verify branch only adds to it.
        super.onMessage(iMessage);
        if (iMessage instanceof RoomVerifyMessage) {
            // Action 3 posts an event built with false and action 4 one built with true; any other
            // action posts nothing.
            int verifyAction = ((RoomVerifyMessage) iMessage).verifyAction;
            if (verifyAction == 3) {
                ROIClassifierConfigProvider.getInstance().post(new RoomVerifyEvent(false));
                return;
            }
            if (verifyAction == 4) {
                ROIClassifierConfigProvider.getInstance().post(new RoomVerifyEvent(true));
            }
        }
    }

    public RoomVerifyHandler() {
        super(true);
    }

    @Override
    public final void registerMessageListeners() {
        // The manager field is read and null-checked again before each registration, so each type
        // is added on its own and all of them are skipped while no manager is set.
        IMessageManager iMessageManager = this.mMessageManager;
        if (iMessageManager != null) {
            iMessageManager.addMessageListener(MessageType2.CHAT.getIntType(), this);
        }
        IMessageManager iMessageManager2 = this.mMessageManager;
        if (iMessageManager2 != null) {
            iMessageManager2.addMessageListener(MessageType2.GIFT.getIntType(), this);
        }
        IMessageManager iMessageManager3 = this.mMessageManager;
        if (iMessageManager3 != null) {
            iMessageManager3.addMessageListener(MessageType2.MEMBER.getIntType(), this);
        }
        IMessageManager iMessageManager4 = this.mMessageManager;
        if (iMessageManager4 != null) {
            iMessageManager4.addMessageListener(MessageType2.LIKE.getIntType(), this);
        }
        IMessageManager iMessageManager5 = this.mMessageManager;
        if (iMessageManager5 != null) {
            iMessageManager5.addMessageListener(MessageType2.SOCIAL.getIntType(), this);
        }
        IMessageManager iMessageManager6 = this.mMessageManager;
        if (iMessageManager6 != null) {
            iMessageManager6.addMessageListener(MessageType2.ROOM.getIntType(), this);
        }
        IMessageManager iMessageManager7 = this.mMessageManager;
        if (iMessageManager7 != null) {
            iMessageManager7.addMessageListener(MessageType2.IM_DELETE.getIntType(), this);
        }
        IMessageManager iMessageManager8 = this.mMessageManager;
        if (iMessageManager8 != null) {
            // This handler is the listener for each type, so onMessage receives all eight of them.
            iMessageManager8.addMessageListener(MessageType2.ROOM_VERIFY.getIntType(), this);
        }
    }
}
