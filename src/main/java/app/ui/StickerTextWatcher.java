/*
 * Handles text edits in a TextEditPanelScene. When onTextChanged gets a false flag it first
 * reports the scene's current text sticker model to the caption reporter through onStickerRemoved,
 * then passes the text to the panel's onTextChange callback; each step checks its own chain for
 * null, so a missing view or reporter does not stop the forwarding.
 */
package app.ui;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StickerTextWatcher implements TextChangeListener {
    public final TextEditPanelScene scene;

    @Override
    public final void onTextChangeFinished() {
    }

    @Override
    public final void onTextChangeStarted() {
    }

    @Override
    public final void onTextChanged(Editable editable, boolean z) {
        if (!z) {
            TextStickerView2 textStickerView2 = (TextStickerView2) this.scene.apiLazy.getValue();
            if (textStickerView2 != null) {
                CaptionReporter reporter = textStickerView2.getReporter();
                if (reporter != null) {
                    // The scene state is cast to ViewState4; any other type throws
                    // ClassCastException before the text is forwarded.
                    reporter.onStickerRemoved(((ViewState4) this.scene.getSceneState().state).textStickerModel);
                }
            }
            StickerContext stickerContext = this.scene.panelView;
            if (stickerContext != null) {
                TextStickerEditActions editTextAction = stickerContext.getEditTextAction();
                if (editTextAction != null) {
                    Function2<String, Editable, Unit> function22 = editTextAction.onTextChange;
                    if (function22 != null) {
                        function22.invoke(String.valueOf(editable), editable);
                    }
                }
            }
        }
    }

    public StickerTextWatcher(TextEditPanelScene textEditPanelScene) {
        this.scene = textEditPanelScene;
    }
}
