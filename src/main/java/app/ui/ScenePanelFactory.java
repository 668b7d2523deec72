/*
 * Scene launcher that builds a FilterPanelSpec scene and a FilterPanel model, starting from a new
 * FilterEditState, for the given editor context.
 */
package app.ui;

import kotlin.Unit;

public final class ScenePanelFactory extends BaseSceneLauncher {
    @Override
    public final BaseTransitionScene<FilterPanel, Unit> createScene() {
        return new FilterPanelSpec();
    }

    @Override
    public final EditorPanel createModel(EditorContext2 editorContext2) {
        return new FilterPanel(new FilterEditState(null, null, 0L, null, 31), editorContext2);
    }
}
