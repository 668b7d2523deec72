/*
 * Checks whether a template scene supports stickers by looking it up in a list of unsupported
 * scenes read from settings on each call. The fallback contains every scene name, so while it
 * applies every scene reports unsupported.
 */
package app.ui;

import java.util.ArrayList;

public final class StickerUnsupportedScenes {
    public static final String[] sceneNames;

    static {
        TemplateSceneName[] scenes;
        ArrayList names = new ArrayList((scenes = TemplateSceneName.values()).length);
        for (TemplateSceneName scene : scenes) {
            names.add(scene.getSceneName());
        }

        sceneNames = (String[]) names.toArray(new String[0]);
    }

    /**
     * sceneName must be non-null because its scene name is read; true means that name is absent
     * from the configured list.
     */
    public static final boolean isSceneSupported(TemplateSceneName sceneName) {

        SettingsManager2 settingsManager = SettingsManager2.getPrimaryProvider();
        Object[] configured = (Object[]) settingsManager.getArray("studio_editor_pro_sticker_unsupport_template_scenes", sceneNames);

        if (configured == null) {
            configured = sceneNames;
        }

        return !ArrayUtils.toList(configured).contains(sceneName.getSceneName());
    }
}
