/*
 * Error callback for loading space members. It empties the member container and passes visibility
 * 8 for it to ViewUtils5. It then hands the assem's context and the throwable to
 * ErrorToaster.showErrorSafe, and switches the lazily obtained overlay controller to its error
 * state.
 */
package app.ui;

import android.widget.FrameLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.view.assem.SpaceMemberListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpaceMemberListErrorHandler2 extends Lambda implements Function1 {

    public final SpaceMemberListAssem assem;

    public SpaceMemberListErrorHandler2(SpaceMemberListAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object t) {
        // The argument must be a Throwable, or the cast throws.
        Throwable throwable = (Throwable) t;
        FrameLayout container = this.assem.memberContainer;
        if (container != null) {
            ViewUtils5.clearViews(container);
        }
        FrameLayout container2 = this.assem.memberContainer;
        if (container2 != null) {
            ViewUtils5.setVisibility(8, container2);
        }
        ErrorToaster.showErrorSafe(this.assem.getContext(), throwable);
        ((StatefulOverlayController) this.assem.lazyBinder.getValue()).showError(true);
        return Unit.INSTANCE;
    }
}
