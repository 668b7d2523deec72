/*
 * Callback for a show event and a scheme, exposing DefaultInstanceHolder's shared instance as a
 * constant.
 */
package app.ui;

public interface ShowCallback {
    DefaultInstanceHolder DEFAULT_INSTANCE = DefaultInstanceHolder.INSTANCE;

    public void onShow();

    public void onScheme(String scheme);
}
