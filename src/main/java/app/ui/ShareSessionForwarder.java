/*
 * Relays three share-dialog events to a SharePanelImHeadView's reportCallback. A sent package goes
 * to onSharePrepare, a cancelled one to onShareSuccess and a queued one to onContactsSelected. All
 * other events are ignored. The field is reread on each event, and the call is skipped while it is
 * null.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;

public final class ShareSessionForwarder implements ShareDialogListener2 {
    public final SharePanelImHeadView owner;

    public ShareSessionForwarder(SharePanelImHeadView view) {
        this.owner = view;
    }

    @Override
    public final void onDialogReady(Dialog dialog, SharePackage pkg) {
    }

    @Override
    public final void onShareParams(HashMap<String, String> map) {
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onContactResult(IMContact contact, int count, boolean success) {
    }

    @Override
    public final void onPackageSent(SharePackage pkg) {
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onSharePrepare(pkg);
        }
    }

    @Override
    public final void onPackageCanceled(SharePackage pkg) {
        // The cancel event reaches onShareSuccess, the same method ShareCallbackForwarder uses for
        // a package selection.
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onShareSuccess(pkg);
        }
    }

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage pkg) {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onPackageQueued(SharePackage pkg) {
        // A queued package yields only onContactsSelected here, with no onContactsPicked after it.
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onContactsSelected(pkg);
        }
    }

    @Override
    public final void onPackageReady(SharePackage pkg) {
    }
}
