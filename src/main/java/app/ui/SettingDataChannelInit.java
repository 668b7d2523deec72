/*
 * Initializer that fills a ResultHolder2 with a SettingState built from the setting dialog's room,
 * data channel and showEntrance fields. SettingDialogAssemblerInit passes it to the assembler
 * along with the dialog.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingDataChannelInit extends Lambda implements Function1<ResultHolder2, Unit> {
    public final SubOnlyLiveSettingDialogNew dialog;

    public SettingDataChannelInit(SubOnlyLiveSettingDialogNew subOnlyLiveSettingDialogNew) {
        super(1);
        this.dialog = subOnlyLiveSettingDialogNew;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ResultHolder2 resultHolder2) {
        // The dialog fields are read when this runs, so the values set on the dialog before then
        // are the ones captured.
        resultHolder2.value = new SettingState(this.dialog.room, this.dialog.dataChannel, this.dialog.showEntrance);
        return Unit.INSTANCE;
    }
}
