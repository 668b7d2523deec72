/*
 * State reducer that copies a OneStopViewState with a fresh OneShot holding DismissSheetAction2,
 * which OneStopActionHandler consumes to pop the sheet host's fragment.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ShowSheetStateLambda extends ArityLambda implements Function1 {
    public ShowSheetStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return OneStopViewState.copy((OneStopViewState) state, null, false, false, false, null, false, new OneShot<>(DismissSheetAction2.INSTANCE), null, 191);
    }
}
