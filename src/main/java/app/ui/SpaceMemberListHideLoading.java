/*
 * Ends the member list's loading display on the assem: it removes the container's child views,
 * sets the container's visibility to 8 through ViewUtils5, and then returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceMemberListHideLoading extends Lambda implements Function0 {

    public final SpaceMemberListAssem assem;

    public SpaceMemberListHideLoading(SpaceMemberListAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        FrameLayout container = this.assem.memberContainer;
        // memberContainer is nullable; each step reads and checks it separately and is skipped
        // when it is null.
        if (container != null) {
            ViewUtils5.clearViews(container);
        }
        FrameLayout container2 = this.assem.memberContainer;
        if (container2 != null) {
            ViewUtils5.setVisibility(8, container2);
        }
        return Unit.INSTANCE;
    }
}
