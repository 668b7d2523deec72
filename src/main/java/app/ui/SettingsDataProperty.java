/*
 * A singleton property getter that returns a ChangePhoneState's settingsData, given to the base
 * class by name and getter signature; get casts its argument.
 */
package app.ui;

public final class SettingsDataProperty extends PropertyGetter {
    public static final SettingsDataProperty INSTANCE = new SettingsDataProperty();

    public SettingsDataProperty() {
        super(ChangePhoneState.class, "settingsData", "getSettingsData()Lcom/ss/android/ugc/aweme/component/phone/PhoneApi$PhoneChangeSettings;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).settingsData;
    }
}
