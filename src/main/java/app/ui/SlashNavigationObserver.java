/*
 * Extends the scroll callback with a hook that receives each components response.
 */
package app.ui;

public interface SlashNavigationObserver extends PoiLynxScrollCallback {

    void onResponse(ComponentsResponse response);
}
