package app.ui;

import com.bytedance.scene.Scene;

public final class SceneSheetHelper {

    /**
     * Hides only the nearest sheet, checking the given scene itself first. Does nothing for null
     * or when no ancestor is a sheet.
     */
    public static void dismissParentSheet(Scene scene) {
        Scene parent = scene;
        // Walk up the scene tree until the enclosing sheet is found.
        while (parent != null) {
            if (parent instanceof TuxSheetScene) {
                TuxSheetScene sheetScene = (TuxSheetScene)parent;
                if (sheetScene != null) {
                    sheetScene.hideSheet(true);
                }
                return;
            }

            parent = parent.mParentScene;
        }
    }
}
