/*
 * Relays only three share events to the owner view's reportCallback. Contacts chosen become
 * onContactsSelected, a package click becomes onSharePrepare and a package selection becomes
 * onShareSuccess. Dialog, parameter, panel, cancel and hidden events are ignored. The owner's
 * field is read on each event, so a null reportCallback drops the event.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class ShareCallbackFilter implements ShareEventCallback2 {
    public final SharePanelImHeadView owner;

    public ShareCallbackFilter(SharePanelImHeadView view) {
        this.owner = view;
    }

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage pkg) {
    }

    @Override
    public final void onShareParams(HashMap<String, String> map) {
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onShareToContacts(SharePackage pkg, List<? extends IMContact> list) {
        // The contact list is not passed on; only the package reaches the callback.
        ShareCallback7 callback = owner.reportCallback;
        if (callback != null) {
            callback.onContactsSelected(pkg);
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
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSharePackageHidden(SharePackage pkg) {
    }
}
