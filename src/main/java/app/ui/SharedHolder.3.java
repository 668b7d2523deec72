package app.ui;

/**
 * Stateless singleton; INSTANCE is made at class load and is final.
 */
public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
