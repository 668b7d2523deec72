package app.ui;

/**
 * Singleton with no state, reached through INSTANCE.
 */
public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
