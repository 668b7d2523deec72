/*
 * Event that carries a navigation name and is reported under the fixed name
 * SlashQuickNavigationShow.
 */
package app.ui;

public final class SlashQuickNavShowEvent extends PoiEvent2 {
    public final String navName;

    public SlashQuickNavShowEvent(String str) {
        this.navName = str;
    }

    @Override
    public String getEventName() {
        return "SlashQuickNavigationShow";
    }
}
