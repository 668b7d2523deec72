/*
 * Retry action for SpaceMemberListAssem: it resets the visibility of the lazily obtained
 * SpaceBannerPanel first and then calls loadMembers, so the reset happens before anything the new
 * load sets.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceMemberListRefresher extends LambdaBase implements Function0 {
    public final SpaceMemberListAssem assem;

    public SpaceMemberListRefresher(SpaceMemberListAssem spaceMemberListAssem) {
        super(0);
        this.assem = spaceMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((SpaceBannerPanel) this.assem.overlayDelegate.getValue()).resetVisibility();
        this.assem.loadMembers();
        return Unit.INSTANCE;
    }
}
