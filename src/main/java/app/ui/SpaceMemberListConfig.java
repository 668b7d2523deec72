/*
 * Sets a binding scope to SpaceMemberListAssem's resolved type and view id R.id.ehg.
 * SubSpaceMemberListInstaller supplies it, together with SubSpaceMemberListFragment, to
 * bindWithBehavior.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceMemberListConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public SpaceMemberListConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Each call writes both fields anew, so a scope object reused across calls ends up with
        // these values.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(SpaceMemberListAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.ehg;
        return Unit.INSTANCE;
    }
}
