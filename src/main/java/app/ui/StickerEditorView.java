/*
 * Interface for the text sticker editor view, merging three parent interfaces and restating their
 * members. It covers font application, keyboard and panel dismissal, text and caption updates,
 * canvas size, and applying TTS models and timing. It adds selection clearing and two observable
 * sources, one for the current TextStickerModel and one for visibility state.
 */
package app.ui;

import android.graphics.Point;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TTSModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import kotlin.Pair;

public interface StickerEditorView extends TextStickerApplier2, TextStickerView7, ComponentMarker {
    @Override
    void setFontCallback(EditEntrance editEntrance);

    @Override
    void applyFontWithCallback(String filePath, EditEntrance editEntrance);

    @Override
    void dismissKeyboard();

    @Override
    void setEditable(boolean editable);

    @Override
    void dismissPanel();

    @Override
    TextStickerEditor getEditorPanel();

    /**
     * Declared here rather than inherited; clears the editor's current selection.
     */
    void clearSelection();

    @Override
    boolean onBackPressed();

    @Override
    void setText(String text);

    /**
     * Exposes the current text sticker model as a LiveDataSourceAdapter, alongside the
     * ObservableState3 returned by observeTextStickerModel.
     */
    LiveDataSourceAdapter<TextStickerModel> getTextStickerModelLiveData();

    @Override
    void updateCaptionText(Pair<String, String> text);

    @Override
    Point getCanvasSize();

    @Override
    void applyTextSticker(TextStickerModel model, TextEditViewShowParams params, ServiceLocator14 serviceLocator, StickerEditListener listener);

    @Override
    void refreshPanel();

    @Override
    ObservableState3<TextStickerModel> observeTextStickerModel();

    /**
     * Reports editor visibility changes as VisibilityState5 values.
     */
    LiveDataSourceAdapter<VisibilityState5> observeVisibility();

    @Override
    void applyTtsTiming(TTSModel model, Pair<Float, Float> ttsTiming);

    @Override
    void applyTtsModel(TTSModel model, float offsetX, float offsetY);

    @Override
    boolean isTabEnabled(int tabId);
}
