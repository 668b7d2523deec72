/*
 * Binds the held SubOnlyLiveVipSettingSheet through bindWithBehavior with a new
 * SubOnlyLiveVipNetworkErrorConfig, which sets the network-error cell assem's type and view id on
 * the scope.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.SubOnlyLiveVipSettingSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyLiveVipSettingInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Set once in the constructor; a null sheet is passed on to bindWithBehavior as it is.
     */
    public final SubOnlyLiveVipSettingSheet sheet;

    public SubOnlyLiveVipSettingInstaller(SubOnlyLiveVipSettingSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(sheet, new SubOnlyLiveVipNetworkErrorConfig());
        return Unit.INSTANCE;
    }
}
