/*
 * Event that carries a navigation name and is reported under the fixed name
 * SlashQuickNavigationClick.
 */
package app.ui;

public final class SlashQuickNavClickEvent extends PoiEvent2 {
    public final String navName;

    public SlashQuickNavClickEvent(String str) {
        this.navName = str;
    }

    @Override
    public String getEventName() {
        return "SlashQuickNavigationClick";
    }
}
