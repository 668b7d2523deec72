/*
 * No-argument action for the subscriber-only live settings dialog that shows one of two toast
 * strings, chosen by the dialog's isSuperFan flag, and then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubOnlyLiveSettingToastAction extends Lambda implements Function0 {
    public final SubOnlyLiveSettingDialogNew dialog;

    public SubOnlyLiveSettingToastAction(SubOnlyLiveSettingDialogNew dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // The flag is read when the action runs, not when it is created.
        if (dialog.isSuperFan) {
            ToastUtils.show(DisplayUtils.getStringResource(R.string.xoe));
        } else {
            ToastUtils.show(DisplayUtils.getStringResource(R.string.ppl));
        }
        return Unit.INSTANCE;
    }
}
