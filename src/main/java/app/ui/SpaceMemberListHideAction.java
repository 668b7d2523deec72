/*
 * No-argument action for SpaceMemberListAssem that only changes its containerLayout. Each step is
 * skipped while the field is null, and the field is read again before the final setVisibility call
 * with 8, the value of View.GONE. It returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaceMemberListHideAction extends LambdaBase implements Function0 {
    public final SpaceMemberListAssem assem;

    public SpaceMemberListHideAction(SpaceMemberListAssem spaceMemberListAssem) {
        super(0);
        this.assem = spaceMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FrameLayout frameLayout = this.assem.containerLayout;
        if (frameLayout != null) {
            ViewUtils5.setVisible(frameLayout);
        }
        FrameLayout frameLayout2 = this.assem.containerLayout;
        if (frameLayout2 != null) {
            ViewUtils5.setVisibility(8, frameLayout2);
        }
        return Unit.INSTANCE;
    }
}
