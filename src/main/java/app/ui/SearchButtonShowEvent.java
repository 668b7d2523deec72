/*
 * Event builder preset with the event name search_button_show.
 */
package app.ui;

public final class SearchButtonShowEvent extends EventBuilder7<SearchButtonShowEvent> {
    public SearchButtonShowEvent() {
        super("search_button_show");
    }
}
