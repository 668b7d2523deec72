package app.ui;

/**
 * Eager singleton that holds no state of its own.
 */
public final class SharedInstanceHolder {

    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
