/*
 * Class initialization fetches two string resources without storing them, so the context must
 * already be available.
 */
package app.ui;

public final class StringResourceHolder {
    public static final int ZERO = 0;

    static {
        AppContextHolder20.INSTANCE.getClass();
        AppContextHolder20.getContext().getString(2131976874);
        AppContextHolder20.getContext().getString(2131976875);
    }
}
