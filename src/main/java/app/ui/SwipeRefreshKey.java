/*
 * Passes the fixed string "swipe_refresh" and the given string to the superclass.
 */
package app.ui;

public final class SwipeRefreshKey extends EventDispatcher5 {

    public SwipeRefreshKey(String str) {
        super("swipe_refresh",str);
    }
}
