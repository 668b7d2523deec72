/*
 * Creates one SearchOperatorImplB at construction and returns that same instance from every
 * getOperator call; release does nothing.
 */
package app.ui;

public final class SearchOperatorProviderB implements OperatorHolder4 {
    public final SearchOperatorImplB operator;

    public SearchOperatorProviderB() {
        this.operator = new SearchOperatorImplB();
    }

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }
}
