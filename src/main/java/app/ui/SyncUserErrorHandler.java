/*
 * Error mapper that replaces any error with an error observable carrying a
 * SyncUserFailedException.
 */
package app.ui;

public final class SyncUserErrorHandler<T, R> implements ResultMapper4 {
    public static final SyncUserErrorHandler INSTANCE = new SyncUserErrorHandler();

    @Override
    public final Object apply(Object error) {
        return Observable4.error(new SyncUserFailedException());
    }
}
