/*
 * Tracking event type created with the name "sug_input_click".
 */
package app.ui;

public final class SugInputClickEvent extends SugTrackEvent<SugInputClickEvent> {
    public SugInputClickEvent() {
        super("sug_input_click");
    }
}
