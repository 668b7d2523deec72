/*
 * Intercepts Handler messages that carry a share request. For what 100 with a ShareMessage3 in
 * SENDING state, it routes the message to ShareDispatcher2: dispatchCreateGroup when the package
 * extras set is_create_group_and_share, dispatch otherwise. It returns false on every path, so the
 * Handler still runs its own handleMessage afterwards.
 */
package app.ui;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class SharePackageMessageHandler implements Handler.Callback {
    /**
     * Shared instance; the callback keeps no fields.
     */
    public static final SharePackageMessageHandler INSTANCE = new SharePackageMessageHandler();

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message msg) {
        if (msg == null) {
            return false;
        }
        // The object is unwrapped through HandlerHook.getMessageObj. A null package or null extras
        // skips the group check and falls through to plain dispatch.
        if (msg.what == 100 && HandlerHook.getMessageObj(msg.obj) instanceof ShareMessage3) {
            Object messageObj = HandlerHook.getMessageObj(msg.obj);
            if (messageObj instanceof ShareMessage3) {
                ShareMessage3 shareMessage = (ShareMessage3) messageObj;
                if (shareMessage.status == ShareStatus.SENDING) {
                    BaseSharePackage sharePackage = shareMessage.sharePackage;
                    if (sharePackage != null) {
                        BaseBundle extras = sharePackage.extras;
                        if (extras != null && extras.getBoolean("is_create_group_and_share", false)) {
                            ShareDispatcher2.dispatchCreateGroup(shareMessage);
                            return false;
                        }
                    }
                    ShareDispatcher2.INSTANCE.dispatch(shareMessage);
                    return false;
                }
            }
        }
        return false;
    }
}
