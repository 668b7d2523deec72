/*
 * Checks scene names against the string array held under the setting
 * studio_template_detail_collection_scene; isUgcOrPugc asks whether either ugc or pugc is listed.
 */
package app.ui;

public final class TemplateCollectionScenes {
    public static final boolean isInCollectionScene(String scene) {
        boolean arrayContains;
        Object[] settingValues = (Object[]) SettingsManager2.getPrimaryProvider().getValue("studio_template_detail_collection_scene", null);
        // A missing setting is treated as an empty array, so every scene then reads as not in
        // collection.
        Object[] scenes = settingValues == null ? new String[0] : settingValues;
        // An index of 0 or more means the scene was found.
        if (ArrayUtils.indexOf(scene, scenes) >= 0) {
            arrayContains = true;
        } else {
            arrayContains = false;
        }
        return arrayContains;
    }

    public static final boolean isUgcOrPugc() {
        boolean arrayContains;
        if (isInCollectionScene("ugc") || isInCollectionScene("pugc")) {
            arrayContains = true;
        } else {
            arrayContains = false;
        }
        return arrayContains;
    }
}
