/*
 * Holder that creates one info operator per instance, returns that same operator on every call and
 * releases nothing.
 */
package app.ui;

public final class SubOnlyLiveInfoProvider implements OperatorHolder4 {
    public final SubOnlyLiveInfoOperator operator = new SubOnlyLiveInfoOperator();

    @Override
    public final Operator getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
