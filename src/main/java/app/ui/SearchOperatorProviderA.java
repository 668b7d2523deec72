/*
 * Creates one SearchOperatorImplA at construction and returns that same instance from every
 * getOperator call; release does nothing.
 */
package app.ui;

public final class SearchOperatorProviderA implements OperatorHolder4 {
    public final SearchOperatorImplA operator;

    public SearchOperatorProviderA() {
        this.operator = new SearchOperatorImplA();
    }

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
