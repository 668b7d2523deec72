/*
 * Holds one shared CategoryMapHolder, created when the class loads.
 */
package app.ui;

public final class ServiceHolder6 {
    public static final CategoryMapHolder INSTANCE;

    static {
        Object holder = ServiceHolder6.INSTANCE;
        INSTANCE = new CategoryMapHolder();
    }
}
