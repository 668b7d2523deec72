/*
 * Generic send channel contract: a suspending send plus lifecycle controls start, stop, flush,
 * cancel with a reason, and release.
 */
package app.ui;

public interface SendChannel<T> {
    public static final Dispatchers8 DEFAULT_INSTANCE = Dispatchers8.INSTANCE;

    Object send(String request, IoDispatcher4 fetchQueue, SendMessageNetworkCall networkExecutor, CoroutineContinuation continuation);

    void release();

    void stop();

    void flush();

    void cancel(String reason);

    void start();
}
