/*
 * Relays share events directly to the shareCallback of a SharePanelWidget. Dialog shown and
 * dismissed, parameters, contacts chosen, package click, selection and hidden each call their
 * matching ShareCallback7 method. onPanelShown and onCancel do nothing.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public final class SharePanelWidgetForwarder implements ShareEventCallback2 {
    public final SharePanelWidget widget;

    public SharePanelWidgetForwarder(SharePanelWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onDialogShown(Dialog dialog, SharePackage pkg) {
        // No null check is made, so widget.shareCallback must be set before any event arrives, or
        // the call throws NullPointerException.
        widget.shareCallback.onDialogShare(dialog, pkg);
    }

    @Override
    public final void onShareParams(HashMap<String, String> map) {
        widget.shareCallback.onShareParams(map);
    }

    @Override
    public final void onPanelShown() {
    }

    @Override
    public final void onShareToContacts(SharePackage pkg, List<? extends IMContact> list) {
        // Only onContactsSelected is called, and the contact list is not passed on.
        widget.shareCallback.onContactsSelected(pkg);
    }

    @Override
    public final void onSharePackageClick(SharePackage pkg) {
        widget.shareCallback.onSharePrepare(pkg);
    }

    @Override
    public final void onSharePackageSelected(SharePackage pkg) {
        widget.shareCallback.onShareSuccess(pkg);
    }

    @Override
    public final void onDialogDismissed(Dialog dialog, SharePackage pkg) {
        widget.shareCallback.onDialogDismiss(dialog, pkg);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onSharePackageHidden(SharePackage pkg) {
        widget.shareCallback.onShareFinish(pkg);
    }
}
