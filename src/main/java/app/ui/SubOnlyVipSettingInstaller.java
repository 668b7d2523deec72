/*
 * Holds the SubOnlyLiveVipSettingSheet given at construction. When invoked with an Assembler, it
 * passes that sheet and a new SubOnlyVipSheetConfigurer to the Assembler's nG2, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.SubOnlyLiveVipSettingSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyVipSettingInstaller extends Lambda implements Function1 {
    public final SubOnlyLiveVipSettingSheet sheet;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // A new configurer is created on each invoke, and a non-Assembler argument makes the cast
        // throw.
        assembler.nG2(this.sheet, new SubOnlyVipSheetConfigurer());

        return Unit.INSTANCE;
    }

    public SubOnlyVipSettingInstaller(SubOnlyLiveVipSettingSheet receiver) {
        super(1);
        this.sheet = receiver;
    }
}
