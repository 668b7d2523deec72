/*
 * Two-argument function that ignores its first argument; for a non-negative position in the
 * second, it hands a ScrollRecyclerAction for the stored view to runInBackground, while a negative
 * one such as -1 does nothing.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScrollToPositionLambda extends LambdaBase implements Function2 {
    public final View view;

    public ScrollToPositionLambda(View view) {
        super(2);
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj2).intValue();
        if (intValue >= 0) {
            LiveUtilsKt.runInBackground(new ScrollRecyclerAction(intValue, view));
        }
        return Unit.INSTANCE;
    }
}
