/*
 * Copies an incoming page state, taking the pay state from the stored source. The other field
 * arguments are null, and the final int, 447, is passed as given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateCopierA extends Lambda implements Function1 {
    public final PackagePageState3 source;

    public StateCopierA(PackagePageState3 source) {
        super(1);
        this.source = source;
    }

     @Override
     public final Object invoke(Object argument){
        PackagePageState3 state = (PackagePageState3) argument;
        return PackagePageState3.copy(state, null, null, null, null, null, source.payState, null, 447);
     }
}
