package app.ui;

public final class StopwatchFactory {

    /**
     * Creates and autostarts Stopwatch.
     *
     * @return a started stopwatch instance.
     */
    public static Stopwatch2 startNew() {
        // Flag 2 supplies the uptime clock, which start() needs.
        Stopwatch2 stopwatch = new Stopwatch2(2);
        stopwatch.start();
        return stopwatch;
    }
}
