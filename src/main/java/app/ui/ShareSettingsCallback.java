/*
 * Handles share-setting save results for ShareSettingsDialog. On error, it shows the given message
 * or, when that message is empty, a default string. On success, it syncs the dialog's switch with
 * the stored setting and shows a toast only when the setting is off.
 */
package app.ui;

import com.bytedance.android.livesdk.share.ShareSettingsDialog;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareSettingsCallback implements ShareSettingsListener {
    public final ShareSettingsDialog dialog;

    public ShareSettingsCallback(ShareSettingsDialog shareSettingsDialog) {
        this.dialog = shareSettingsDialog;
    }

    @Override
    public final void onError(String message) {
        // An empty message falls back to the resource string instead of an empty toast.
        if (message.length() == 0) {
            ToastUtils.showToast(R.string.omh);
        } else {
            ToastUtils.showTextToast(message);
        }
    }

    @Override
    public final void onSuccess() {
        this.dialog.getClass();
        boolean isOn = ShareSettingsDialog.getShareSetting().isOn();
        this.dialog.getShareSwitch().setChecked(isOn);
        // When the setting is on, the switch update is all that happens.
        if (isOn) {
            return;
        }
        ToastUtils.showToast(R.string.w1p);
    }
}
