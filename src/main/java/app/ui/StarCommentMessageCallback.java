/*
 * Routes each handler message to one of three bodies chosen by an integer kind, and each body
 * casts the stored target to its own owner type. Kind 0 advances or resets a star-comment view
 * model, kind 1 reloads a payment dialog's purchase page, and kind 2 drives polling of the
 * star-comment queue under a retry budget. The three bodies consume every message by returning
 * true, while an unknown kind returns false and leaves the message unhandled.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.impl.revenue.starcomment.datacenter.StarCommentViewModel;
import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public class StarCommentMessageCallback implements Handler.Callback {
    // Selects which of the handler bodies below runs.
    public final int kind;
    /**
     * Expected types are StarCommentViewModel for kind 0, StarCommentPaymentDialog for 1 and
     * StarCommentManager for 2; a mismatch throws ClassCastException.
     */
    public Object target;

    public StarCommentMessageCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                return handleMessageViewModel((StarCommentMessageCallback) this, message);
            case 1:
                return handleMessageDialog((StarCommentMessageCallback) this, message);
            case 2:
                return handleMessagePoll((StarCommentMessageCallback) this, message);
            default:
                return false;
        }
    }

    /**
     * A what of 1 ticks the current comment, 2 resets the model, and any other value is ignored;
     * every case returns true.
     */
    public static final boolean handleMessageViewModel(StarCommentMessageCallback starCommentMessageCallback, Message message) {
        int i = message.what;
        if (i == 1) {
            ((StarCommentViewModel) starCommentMessageCallback.target).tickCurrentComment();
        } else if (i == 2) {
            ((StarCommentViewModel) starCommentMessageCallback.target).liveData.getValue();
            ((StarCommentViewModel) starCommentMessageCallback.target).reset();
            return true;
        }
        return true;
    }

    public static final boolean handleMessageDialog(StarCommentMessageCallback starCommentMessageCallback, Message message) {
        if (message.what == 1) {
            ((StarCommentPaymentDialog) starCommentMessageCallback.target).loadPurchasePage(false);
        }
        return true;
    }

    public static final boolean handleMessagePoll(StarCommentMessageCallback starCommentMessageCallback, Message message) {
        // Only what 1 is acted on; any other message is consumed with no effect.
        if (message.what == 1) {
            StarCommentManager starCommentManager = (StarCommentManager) starCommentMessageCallback.target;
            int i = starCommentManager.role;
            // A role of 0 neither polls nor touches the retry count.
            if (i != 0) {
                // For any role other than 0, 1 or 2, every branch below ends in
                // pollStarCommentQueue and returns, so these roles poll on each message without
                // consuming retries.
                if (i != 1 && i != 2) {
                    Room room = starCommentManager.getRoom();
                    if (room == null) {
                        ((StarCommentManager) starCommentMessageCallback.target).pollStarCommentQueue();
                        return true;
                    }
                    RoomAuthStatus roomAuthStatus = room.getRoomAuthStatus();
                    if (roomAuthStatus == null) {
                        ((StarCommentManager) starCommentMessageCallback.target).pollStarCommentQueue();
                        return true;
                    }
                    RoomAuthStatus.StarCommentPermissionSwitch starCommentPermissionSwitch = roomAuthStatus.starCommentPermissionSwitch;
                    if (starCommentPermissionSwitch == null || starCommentPermissionSwitch.status != 2) {
                        ((StarCommentManager) starCommentMessageCallback.target).pollStarCommentQueue();
                        return true;
                    }
                    int i2 = starCommentManager.role;
                    if (i2 != 1 && i2 != 2) {
                        ((StarCommentManager) starCommentMessageCallback.target).pollStarCommentQueue();
                        return true;
                    }
                }
                // Only roles 1 and 2 reach this point, and they poll only while retries remain.
                StarCommentManager starCommentManager2 = (StarCommentManager) starCommentMessageCallback.target;
                if (starCommentManager2.pollRetryLeft > 0) {
                    // Reset the retry count while a comment is present, otherwise use one up.
                    StarCommentViewModel starCommentViewModel = starCommentManager2.viewModel;
                    LiveData liveData = starCommentViewModel != null ? starCommentViewModel.liveData : null;
                    // For example, with pollRetryLeft at 1 and no comment present, it drops to 0
                    // and this poll still runs. Later messages then skip polling until a present
                    // comment resets the count to 5.
                    if (liveData == null || liveData.getValue() == null) {
                        StarCommentManager starCommentManager3 = (StarCommentManager) starCommentMessageCallback.target;
                        starCommentManager3.pollRetryLeft--;
                    } else {
                        ((StarCommentManager) starCommentMessageCallback.target).pollRetryLeft = 5;
                    }
                    ((StarCommentManager) starCommentMessageCallback.target).pollStarCommentQueue();
                }
            }
        }
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called.
        return true;
    }
}
