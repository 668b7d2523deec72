/*
 * Copies an incoming sub-package page state, taking the pay state from the stored source. The
 * other field arguments are null, and the final int, 447, is passed as given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateCopierB extends Lambda implements Function1 {
    public final SubPackagePageState source;

    public StateCopierB(SubPackagePageState source) {
        super(1);
        this.source = source;
    }

     @Override
     public final Object invoke(Object argument){
        SubPackagePageState state = (SubPackagePageState) argument;
        return SubPackagePageState.copy(state, null, null, null, null, null, source.payState, null, 447);
     }
}
