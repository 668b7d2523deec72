/*
 * Zero-argument action that sets the dialog's CRM AI switch to the stored checked state and writes
 * the stored status to the global FansClubCrmAiChannelKey slot, returning Unit.
 * SwitchStatusConsumer writes the same key from responses, so the last writer sets the stored
 * value.
 */
package app.ui;

import com.bytedance.android.livesdk.share.ShareSettingsDialog;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSettingsCheckAction extends LambdaBase implements Function0 {
    public final ShareSettingsDialog dialog;
    public final boolean checked;
    public final long crmAiStatus;

    public ShareSettingsCheckAction(ShareSettingsDialog dialog, boolean checked, long crmAiStatus) {
        super(0);
        this.dialog = dialog;
        this.checked = checked;
        this.crmAiStatus = crmAiStatus;
    }

    @Override
    public final Object invoke() {
        dialog.getCrmAiSwitch().setChecked(checked);
        DataChannelGlobal.INSTANCE.put(FansClubCrmAiChannelKey.class, crmAiStatus);
        return Unit.INSTANCE;
    }
}
