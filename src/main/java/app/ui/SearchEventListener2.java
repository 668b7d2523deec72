/*
 * Callback that receives a search event type reference together with a FlipperPlayer.
 */
package app.ui;

public interface SearchEventListener2 {
    void onSearchEvent(KClassRef2 eventType, FlipperPlayer flipperPlayer);
}
