/*
 * Reacts to a share setting change. Success copies ShareSettingsDialog's setting status into the
 * dialog's switch, cancel does nothing, and an error shows a toast.
 */
package app.ui;

import com.bytedance.android.livesdk.share.ShareSettingsDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareSettingsCallback2 implements ShareSettingCallback {
    public final ShareSettingsDialog dialog;

    public ShareSettingsCallback2(ShareSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess() {
        CheckableSwitch switchView = dialog.getSettingSwitch();
        dialog.getClass();
        boolean on = ShareSettingsDialog.getSettingStatus().isOn();
        switchView.setChecked(on);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(String msg) {
        // msg must not be null; an empty message shows the fixed string resource instead.
        if (msg.length() == 0) {
            ToastUtils.showToast(R.string.omh);
        } else {
            ToastUtils.showToast(msg);
        }
    }
}
