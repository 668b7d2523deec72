/*
 * Assembler setup for the sub-only live setting dialog. When invoked, it calls ZF2 with the dialog
 * and a SettingDataChannelInit for the same dialog, like PreviewDialogAssemblerInit but with no
 * separate room argument.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingDialogAssemblerInit extends Lambda implements Function1<Assembler, Unit> {
    public final SubOnlyLiveSettingDialogNew dialog;

    public SettingDialogAssemblerInit(SubOnlyLiveSettingDialogNew subOnlyLiveSettingDialogNew) {
        super(1);
        this.dialog = subOnlyLiveSettingDialogNew;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Assembler assembler) {
        // SettingDataChannelInit takes the room from the dialog itself, so only the dialog is
        // captured here.
        assembler.ZF2(this.dialog, new SettingDataChannelInit(this.dialog));
        return Unit.INSTANCE;
    }
}
