/*
 * Passes an integer scroll delta to a seat view, optionally gated by an enabled switch and
 * optionally with its sign flipped.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollDeltaAction extends LambdaBase implements Function1 {
    public final boolean isConditional;
    public final boolean isEnabled;
    public final MatchMvpSeatView seatView;
    public final boolean keepSign;

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // When isConditional is set, the delta is applied only if isEnabled is also set; otherwise
        // isEnabled is ignored.
        if (this.isConditional) {
            if (this.isEnabled) {
                MatchMvpSeatView view = this.seatView;
                if (view != null) {
                    // keepSign false negates the delta, so 12 becomes -12; a null seat view skips
                    // the call.
                    view.applyScrollDelta(!this.keepSign ? -intValue : intValue);
                }
            }
        } else {
            MatchMvpSeatView view = this.seatView;
            if (view != null) {
                view.applyScrollDelta(!this.keepSign ? -intValue : intValue);
            }
        }
        return Unit.INSTANCE;
    }

    public ScrollDeltaAction(boolean z, boolean z2, MatchMvpSeatView seatView, boolean z3) {
        super(1);
        this.isConditional = z;
        this.isEnabled = z2;
        this.seatView = seatView;
        this.keepSign = z3;
    }
}
