/*
 * Unsubscribing runs each stored Runnable in list order on every call, so calling unsubscribe
 * twice runs them all twice.
 */
package app.ui;

import java.util.List;

public final class RunnableSubscription implements Subscription {
    public final List<Runnable> runnables;

    public RunnableSubscription(List<? extends Runnable> runnables) {
        this.runnables = (List<Runnable>) runnables;
    }

    @Override
    public final void unsubscribe() {
        for (Runnable run : this.runnables) {
            run.run();
        }
    }
}
