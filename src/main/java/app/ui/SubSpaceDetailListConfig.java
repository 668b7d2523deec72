/*
 * Sets a binding scope to SubSpaceDetailListAssem's resolved type and view id R.id.feo.
 * SubSpaceDetailSheetInstaller uses it for NewSubSpaceDetailSheetDialogFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailListConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public SubSpaceDetailListConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Uses the same values as SubSpaceDetailDialogListConfig, so the dialog and sheet bindings
        // both target R.id.feo.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(SubSpaceDetailListAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.feo;
        return Unit.INSTANCE;
    }
}
