/*
 * Property reference for ArchiveSettingsUiState.settingItems; get returns that list field from a
 * receiver that must be an ArchiveSettingsUiState.
 */
package app.ui;

import X._18oh;

public final class SettingItemsProperty extends _18oh {
    public static final SettingItemsProperty INSTANCE = new SettingItemsProperty();

    @Override
    public final Object get(Object $this) {
        return ((ArchiveSettingsUiState) $this).settingItems;
    }

    public SettingItemsProperty() {
        super(ArchiveSettingsUiState.class, "settingItems", "getSettingItems()Ljava/util/List;", 0);
    }
}
