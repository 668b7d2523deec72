/*
 * Sets a binding scope to SubSpaceDetailListAssem's resolved type and view id R.id.feo, for use by
 * SubSpaceDetailDialogInstaller.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailDialogListConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public SubSpaceDetailDialogListConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Sets the same values as SubSpaceDetailListConfig, but changing one leaves the other's
        // binding unchanged.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(SubSpaceDetailListAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.feo;
        return Unit.INSTANCE;
    }
}
