/*
 * Function2 that calls state2ItemAccept with the arguments swapped, as (state = b, item = a). It
 * discards that call's result and returns the original first argument a.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class State2ItemLambda extends LambdaBase implements Function2 {

    public final ItemSyncCallback callback;

    public State2ItemLambda(final ItemSyncCallback callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object a, final Object b) {
        // A non-ViewState second argument throws ClassCastException.
        this.callback.state2ItemAccept((ViewState) b, a);
        return a;
    }
}
