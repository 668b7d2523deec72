package app.ui;

/**
 * Holds one shared INSTANCE and no state.
 */
public final class SharedInstanceHolder {
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
