/*
 * Sets a binding scope to SubOnlyLiveVipNetworkErrorCellAssem's resolved type and view id
 * R.id.vtw. SubOnlyLiveVipSettingInstaller creates it when binding SubOnlyLiveVipSettingSheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.vip.assem.SubOnlyLiveVipNetworkErrorCellAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyLiveVipNetworkErrorConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public SubOnlyLiveVipNetworkErrorConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // The type is resolved anew on every call, because this class caches nothing.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(SubOnlyLiveVipNetworkErrorCellAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.vtw;
        return Unit.INSTANCE;
    }
}
