/*
 * One-argument function that configures an AssemBindingScopeWithBehavior to bind
 * SubOnlyLiveVipSheetContentAssem to view R.id.vtv. SubOnlyVipSettingInstaller hands a new
 * instance to nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.assem.SubOnlyLiveVipSheetContentAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyVipSheetConfigurer extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // The argument must be that scope type, or the cast throws ClassCastException.
        AssemBindingScopeWithBehavior scope = (AssemBindingScopeWithBehavior) obj;
        scope.assemClass = KotlinClasses.of(SubOnlyLiveVipSheetContentAssem.class);
        scope.viewId = R.id.vtv;

        return Unit.INSTANCE;
    }

    public SubOnlyVipSheetConfigurer() {
        super(1);
    }
}
