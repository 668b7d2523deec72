/*
 * Hands out a new VibeFeedEntranceRepositoryImpl as the Operator2 on each getOperator call, and
 * release does nothing.
 */
package app.ui;

public final class SummaryOperatorFactory implements OperatorHolder4 {
    @Override
    public final Operator2 getOperator() {
        return new VibeFeedEntranceRepositoryImpl();
    }

    @Override
    public final void release() {
    }
}
