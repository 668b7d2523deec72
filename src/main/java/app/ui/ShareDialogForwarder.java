/*
 * Adapts ShareEventCallback2 events onto an optional ShareDialogListener2, passing each event
 * through unchanged when a listener is set and dropping it when not. The contacts-shared event is
 * reported to the listener as a queued package and also reaches the second callback when that is a
 * SharePanelCallbackAdapter, which learns whether more than one contact was chosen. The forwarder
 * holds no state of its own beyond these two references.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class ShareDialogForwarder implements ShareEventCallback2 {
    public final ShareDialogListener2 listener;
    public final ShareCallback7 callback;

    /**
     * Either argument may be null; each use below is guarded by a null or instanceof check.
     */
    public ShareDialogForwarder(ShareDialogListener2 listener, ShareCallback7 callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override // X.ShareEventCallback2
    public final void onDialogShown(Dialog dialog, SharePackage sharePackage) {
        // The listener is read into a local once per event; a null listener makes the forward a
        // no-op.
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onDialogShown(dialog, sharePackage);
        }
    }

    @Override // X.ShareEventCallback2
    public final void onExtraParams(HashMap<String, String> hashMap) {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onExtraParams(hashMap);
        }
    }

    @Override // X.ShareEventCallback2
    public final void onRetry() {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onRetry();
        }
    }

    @Override // X.ShareEventCallback2
    public final void onContactsShared(SharePackage sharePackage, List<? extends IMContact> list) {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            // ShareDialogListener2 has no contacts-shared method, so this event reaches it as
            // onPackageQueued with the contact list dropped.
            shareDialogListener.onPackageQueued(sharePackage);
        }
        ShareCallback7 shareCallback = this.callback;
        // Callbacks of any other type receive nothing for this event.
        if (shareCallback instanceof SharePanelCallbackAdapter) {
            SharePanelCallbackAdapter adapter = (SharePanelCallbackAdapter) shareCallback;
            // The multi-contact flag is true only for two or more contacts: a null or one-item
            // list gives false, a three-item list gives true.
            adapter.onContactsSelected(sharePackage, list != null && list.size() > 1, list);
        }
    }

    @Override // X.ShareEventCallback2
    public final void onPackageReady(SharePackage sharePackage) {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onPackageReady(sharePackage);
        }
    }

    @Override // X.ShareEventCallback2
    public final void onPackageSent(SharePackage sharePackage) {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onPackageSent(sharePackage);
        }
    }

    @Override // X.ShareEventCallback2
    public final void onDialogReady(Dialog dialog, SharePackage sharePackage) {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onDialogReady(dialog, sharePackage);
        }
    }

    @Override // X.ShareEventCallback2
    public final void onFinish() {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onFinish();
        }
    }

    @Override // X.ShareEventCallback2
    public final void onPackageCanceled(SharePackage sharePackage) {
        ShareDialogListener2 shareDialogListener = this.listener;
        if (shareDialogListener != null) {
            shareDialogListener.onPackageCanceled(sharePackage);
        }
    }
}
