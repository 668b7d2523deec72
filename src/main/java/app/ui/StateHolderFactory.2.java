/*
 * Builds the board text color-style state from a one-shot starting empty and a one-shot starting
 * at false; the view model argument is only null-checked.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateHolderFactory extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object viewModel) {
        OneShot oneShot = new OneShot<>(null);
        OneShot oneShot2 = new OneShot<>(Boolean.FALSE);
        viewModel.getClass();
        return new BoardTextSelectColorStyleState(oneShot, oneShot2);
    }

    public StateHolderFactory() {
        super(1);
    }
}
