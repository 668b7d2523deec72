package app.ui;

// Marker value emitted as a one-shot event.
public final class SharedInstanceHolder {
    /**
     * One shared instance, because the event carries no data, only the fact that it happened.
     */
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
