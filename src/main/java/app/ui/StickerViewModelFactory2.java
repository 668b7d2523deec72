/*
 * Factory that pairs a TextStickerCallbackA scene with a new StickerPanelContext per session. Each
 * createModel call builds its own DiContainer, so models never share one.
 */
package app.ui;

import kotlin.Unit;

public final class StickerViewModelFactory2 extends PresenterFactory {

    @Override
    public final CallbackFactory<StickerPanelContext, Unit> createScene() {
        return new TextStickerCallbackA();
    }

    @Override
    public final BaseEditorPanel createModel(EditorSession session) {
        return new StickerPanelContext(null, session, new DiContainer(), null, 56);
    }
}
