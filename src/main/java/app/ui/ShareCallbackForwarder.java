/*
 * Relays share events to the reportCallback of a SharePanelImHeadView. It covers dialog shown and
 * dismissed, share parameters, contacts chosen, package click, selection and hidden. onPanelShown
 * and onCancel do nothing. Every method rereads owner.reportCallback and skips the call when it is
 * null, so the owner can attach or detach its callback between events.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class ShareCallbackForwarder implements ShareEventCallback2 {
    public final SharePanelImHeadView owner;

    public ShareCallbackForwarder(SharePanelImHeadView view) {
        this.owner = view;
    }

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage pkg) {
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onDialogShare(dialog, pkg);
        }
    }

    @Override
    public final void onShareParams(HashMap<String, String> map) {
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onShareParams(map);
        }
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onShareToContacts(SharePackage pkg, List<? extends IMContact> list) {
        // Choosing contacts fires onContactsSelected and then onContactsPicked, and the list
        // itself is dropped. The second null check rereads the field, so a callback cleared during
        // the first call skips the second.
        ShareCallback7 imCallback = owner.reportCallback;
        if (imCallback != null) {
            imCallback.onContactsSelected(pkg);
        }
        ShareCallback7 imSim = owner.reportCallback;
        if (imSim != null) {
            imSim.onContactsPicked(pkg);
        }
    }

    @Override
    public final void onSharePackageClick(SharePackage pkg) {
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onSharePrepare(pkg);
        }
    }

    @Override
    public final void onSharePackageSelected(SharePackage pkg) {
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onShareSuccess(pkg);
        }
    }

    @Override
    public final void onDialogDismissed(Dialog dialog, SharePackage pkg) {
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onDialogDismiss(dialog, pkg);
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSharePackageHidden(SharePackage pkg) {
        // A hidden package is reported through onShareFinish.
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onShareFinish(pkg);
        }
    }
}
