/*
 * Declares a single callback that takes a PoiEvent2.
 */
package app.ui;

public interface SlashEventListener {
    void onEvent(PoiEvent2 poiEvent2);
}
