/*
 * Adapts ShareEventListener2 to a ShareCallback12: preparation and success map to the matching
 * callbacks, failure maps to onDismiss, and every other share, parameter, dialog and panel event
 * is ignored.
 */
package app.ui;

import android.app.Dialog;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.HashMap;

public final class SharePackageListener2 implements ShareEventListener2 {
    public final ShareCallback12 target;

    public SharePackageListener2(ShareCallback12 callback) {
        target = callback;
    }

    @Override
    public final void onSharePrepared(BaseSharePackage bsp) {
        target.onPrepared();
    }

    @Override
    public final void onShareSuccess(BaseSharePackage bsp) {
        target.onSuccess();
    }

    /**
     * ShareCallback12 has no failure callback, so a failed share is surfaced as a dismissal.
     */
    @Override
    public final void onShareFailed(BaseSharePackage bsp, String reason) {
        target.onDismiss();
    }

    /**
     * The events from here down have no counterpart in ShareCallback12 and are accepted without
     * effect.
     */
    @Override
    public final void onExtraParamsAdded(HashMap<String, String> params) {
    }

    @Override
    public final void onParamsUpdated(HashMap<String, String> params) {
    }

    @Override
    public final void onParamsFinalized(HashMap<String, String> params) {
    }

    @Override
    public final void onDialogShown(Dialog dialog) {
    }

    @Override
    public final void onDialogDismissed(Dialog dialog) {
    }

    @Override
    public final void onShareCanceled(BaseSharePackage bsp) {
    }

    @Override
    public final void onPanelClosed() {
    }

    @Override
    public final void onPanelOpened() {
    }

    @Override
    public final void onShareStart(BaseSharePackage bsp) {
    }
}
