/*
 * Share callback whose only behavior is the isShareAllowed gate. It reads the aid extra, looks up
 * the item through IAwemeService and blocks the share with a toast when AdUtils2 reports it as
 * restricted. Every other lifecycle callback is empty.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class ShareGuardListener implements ShareCallback7 {

    /**
     * Context for the toast shown when a share is blocked.
     */
    public final Activity activity;

    /**
     * HostActivity is assigned to an Activity field, so it must be an Activity subtype.
     */
    public ShareGuardListener(HostActivity activity) {
        this.activity = activity;
    }

    /**
     * This and the callbacks that follow do nothing; contacts, dialogs, parameters and results
     * pass through untouched.
     */
    @Override
    public final void onContactsPicked(SharePackage sharePackage) {
    }

    @Override
    public final void onDialogDismiss(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public final void onShareTarget(SharePackage sharePackage, String str) {
    }

    @Override
    public final void onShareParamsCollected(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onShareStatusCollected(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onContactsSelected(SharePackage sharePackage) {
    }

    @Override
    public final void onDialogShare(Dialog dialog, SharePackage sharePackage) {
    }

    @Override
    public final void onShareEventReported(HashMap<String, String> hashMap) {
    }

    @Override
    public final void onShareFinish(SharePackage sharePackage) {
    }

    @Override
    public final void onSharePrepare(SharePackage sharePackage) {
    }

    @Override
    public final void onShareSuccess(SharePackage sharePackage) {
    }

    @Override
    public final boolean isShareAllowed(SharePackage sharePackage) {
        // A missing aid falls back to an empty string, and the null check keeps getAwemeById from
        // receiving null.
        String string = sharePackage.extras.getString("aid", "");
        if (string == null) {
            string = "";
        }
        // Items the service cannot find are let through; only a found item can be blocked.
        Aweme aweme = ServiceManager.get().getService(IAwemeService.class).getAwemeById(string);
        if (aweme != null && AdUtils2.isShareRestricted(aweme)) {
            // Restricted items show a message instead of being shared
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(this.activity);
            // The message comes from a string resource, so it follows the app's localization.
            toastBuilder6.setText(R.string.c58);
            toastBuilder6.show();
            // Returning false stops the share after the toast is shown.
            return false;
        }
        // Unrestricted or unknown items are always allowed.
        return true;
    }
}
