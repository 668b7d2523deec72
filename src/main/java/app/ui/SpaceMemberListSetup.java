/*
 * Fills an AssemConfig2 with SpaceMemberListAssem as the assem class and R.id.ehg as the container
 * id, returning Unit. SubSpaceMemberListAssembly registers it for a SubSpaceMemberListFragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceMemberListSetup extends LambdaBase implements Function1 {
    public SpaceMemberListSetup() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 config = (AssemConfig2) obj;
        config.assemClass = ReflectionFactoryHolder.createKClass(SpaceMemberListAssem.class);
        // PollMemberListSetup writes this same container id.
        config.containerId = R.id.ehg;
        return Unit.INSTANCE;
    }
}
