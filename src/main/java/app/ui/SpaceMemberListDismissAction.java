/*
 * Hides the overlay controller that the assem's lazy binder holds, then asks the assem to load its
 * members again, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceMemberListDismissAction extends Lambda implements Function0 {

    public final SpaceMemberListAssem assem;

    public SpaceMemberListDismissAction(SpaceMemberListAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        ((StatefulOverlayController) this.assem.lazyBinder.getValue()).hide();
        // The overlay is hidden before the member load starts.
        this.assem.loadMembers();
        return Unit.INSTANCE;
    }
}
