/*
 * Builds share-message requests. Each call wraps a new suspend block holding the repository and
 * the from and to values in a BlockFlow, and the source variant also passes source along.
 */
package app.ui;

public final class TakoShareOperator implements ShareRequestFactory {
    public final TakoShareOperatorHolder repository;

    public TakoShareOperator(TakoShareOperatorHolder repository) {
        this.repository = repository;
    }

    @Override
    public BlockFlow createRequest(String from, String to) {
        return new BlockFlow<>(new TakoShareLoadMessageSuspend(this.repository, from, to));
    }

    @Override
    public BlockFlow createRequestWithSource(String from, String to, String source) {
        return new BlockFlow<>(new TakoShareMessageSuspend(this.repository, from, to, source));
    }
}
