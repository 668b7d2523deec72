/*
 * Error callback for the member load of SpaceMemberListAssem. It adjusts the container first,
 * through setVisible followed by setVisibility with 8, the value of View.GONE. It then toasts the
 * Throwable, and unlike the poll list handlers, it turns the SpaceBannerPanel error state on with
 * setErrorState(true). It returns Unit.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceMemberListErrorHandler extends LambdaBase implements Function1 {
    public final SpaceMemberListAssem assem;

    public SpaceMemberListErrorHandler(SpaceMemberListAssem spaceMemberListAssem) {
        super(1);
        this.assem = spaceMemberListAssem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        // The cast throws ClassCastException if the argument is not a Throwable.
        Throwable th2 = (Throwable) th;
        SpaceMemberListAssem spaceMemberListAssem = this.assem;
        FrameLayout frameLayout = spaceMemberListAssem.containerLayout;
        if (frameLayout != null) {
            ViewUtils5.setVisible(frameLayout);
        }
        FrameLayout frameLayout2 = spaceMemberListAssem.containerLayout;
        if (frameLayout2 != null) {
            ViewUtils5.setVisibility(8, frameLayout2);
        }
        ErrorToaster.showErrorSafe(this.assem.getContext(), th2);
        ((SpaceBannerPanel) this.assem.overlayDelegate.getValue()).setErrorState(true);
        return Unit.INSTANCE;
    }
}
