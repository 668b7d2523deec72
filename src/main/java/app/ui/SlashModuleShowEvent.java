/*
 * Event that carries a module name and is reported under the fixed name SlashModuleShow.
 */
package app.ui;

public final class SlashModuleShowEvent extends PoiEvent2 {
    public final String moduleName;

    public SlashModuleShowEvent(String str) {
        this.moduleName = str;
    }

    @Override
    public String getEventName() {
        return "SlashModuleShow";
    }
}
