/*
 * Function1 that sets an AssemBuilderFragment's type to the assem host captured at construction,
 * so every call assigns that same host.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceHolderBinder extends Lambda implements Function1 {
    public final AssemHost<? extends AssemComponent> assemHost;

    public ServiceHolderBinder(AssemHost<? extends AssemComponent> assemHost) {
        super(1);
        this.assemHost = assemHost;
    }

    @Override
    public final Object invoke(Object obj) {
        ((AssemBuilderFragment) obj).type = this.assemHost;
        return Unit.INSTANCE;
    }
}
