/*
 * Wraps one SugOperator that is built in the constructor and handed back unchanged by every
 * getOperator call; release does nothing.
 */
package app.ui;

import android.view.View;

public final class SugOperatorHolder implements OperatorHolder {
    public final SugOperator operator;

    public SugOperatorHolder(
        View container,
        HostActivity host,
        CoroutineContextHolder contextHolder,
        SugOptions options
    ) {
        operator = new SugOperator(container, host, contextHolder, options);
    }

    @Override
    public final Operator2 getOperator() {
        return operator;
    }

    /**
     * The operator is not shut down here, so whatever cleanup it needs is left to the code that
     * uses it.
     */
    @Override
    public final void release() {
        // nothing to release
    }
}
