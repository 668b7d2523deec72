/*
 * Runnable that notifies an agent's subscribers of a state for one id off the caller's thread.
 * Throwables that ExceptionFilter marks as ignorable are swallowed, and all others are rethrown.
 */
package app.ui;

public final class SyncStateTask implements Runnable {
    public final BaseStateAgent agent;
    public final String id;
    public final Object state;

    public SyncStateTask(String str, BaseStateAgent baseStateAgent, Object obj) {
        this.id = str;
        this.agent = baseStateAgent;
        this.state = obj;
    }

    @Override
    public final void run() {
        TraceLogger.begin("BaseStateAgent@b55d.syncState$1");
        try {
            this.agent.subscribers.notifySubscribers(this.state, this.id);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                // Exceptions that are not filtered propagate, so the trace end call below does not
                // run for them.
                throw th;
            }
        }
        TraceLogger.end("BaseStateAgent@b55d.syncState$1");
    }
}
