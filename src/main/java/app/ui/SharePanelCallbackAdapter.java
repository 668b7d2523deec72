/*
 * Base ShareFlowListener whose methods do nothing, so subclasses write only the callbacks they
 * care about. Only onCancel, onPanelShown and onContactsSelected can be overridden; the rest are
 * final, and isShareAllowed always answers true. Selecting contacts forwards the package to
 * onShareSelected.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.HashMap;
import java.util.List;

public abstract class SharePanelCallbackAdapter implements ShareFlowListener {
    public void onCancel() {
    }

    /**
     * The flag and the contact list are dropped; only the package reaches onShareSelected, which
     * this class leaves to subclasses.
     */
    public void onContactsSelected(SharePackage sharePackage, boolean z, List<? extends IMContact> list) {
        this.onShareSelected(sharePackage);
    }

    @Override
    public void onPanelShown() {
    }

    @Override
    public final void onDialogShare(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public final void onPreShare(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onShareStart(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onShareEnd(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onShareSuccess(SharePackage sharePackage) {
    }

    @Override
    public final void onDialogDismiss(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public final boolean isShareAllowed(SharePackage sharePackage) {
        // Being final, this check cannot be used by a subclass to block a share.
        return true;
    }

    @Override
    public final void onPackageSelected(SharePackage sharePackage) {
    }

    @Override
    public final void onShareTarget(SharePackage sharePackage, String str) {
    }

    @Override
    public final void onShareFinish(SharePackage sharePackage) {
    }
}
