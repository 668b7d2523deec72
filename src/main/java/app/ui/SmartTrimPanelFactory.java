/*
 * Canvas scene launcher pairing a SmartTrimPanel2 model with a SmartTrimRootScene; unlike the
 * plain launchers here it extends CanvasSceneLauncher and returns a canvas root scene.
 */
package app.ui;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.BaseCanvasPanelRootScene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.video.trim.SmartTrimRootScene;

import kotlin.Unit;

public final class SmartTrimPanelFactory extends CanvasSceneLauncher {
    @Override
    public final EditorPanel createModel(EditorContext2 ctx) {
        return new SmartTrimPanel2(ctx);
    }

    @Override
    public final BaseCanvasPanelRootScene<SmartTrimPanel2, Unit> createScene() {
        return new SmartTrimRootScene();
    }
}
