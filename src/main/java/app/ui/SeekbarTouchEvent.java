/*
 * Event carrying a touch action, posted to the seekbar view model's touchEvent.
 */
package app.ui;

public final class SeekbarTouchEvent {
    public TouchAction action;

    public SeekbarTouchEvent() {
        super();
    }
}
