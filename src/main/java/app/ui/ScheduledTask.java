package app.ui;

/**
 * Delay is in ms, lowered by each 1209 tick; zero or below means due.
 */
public interface ScheduledTask {
    // Virtual methods (abstract - implement in subclasses)
    long getDelay();
    void setDelay(Long delay);
    void tick();
    ThreadType2 threadType();
}
