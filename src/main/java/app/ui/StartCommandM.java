/*
 * Forwards countdown ticks to CountdownBase.updateRemaining: zero on start, and the given delay on
 * each delayed tick.
 */
package app.ui;

public final class StartCommandM implements CountdownTickListener2 {
    public final CountdownBase owner;

    public StartCommandM(CountdownBase owner) {
        this.owner = owner;
    }

    @Override
    public void start() {
        CountdownBase.updateRemaining(owner, 0L);
    }

    @Override
    public void startDelayed(long delay) {
        CountdownBase.updateRemaining(owner, delay);
    }
}
