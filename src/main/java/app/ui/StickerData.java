/*
 * Contract for a sticker component that manages text stickers and their editing state on a canvas.
 * It exposes the editor manager, the text sticker controller, the layout config, lists of text
 * sticker data and readiness as a live data source. It also offers operations to add, remove,
 * show, fade and commit stickers, and listener registration and opacity changes can take a
 * predicate over StickerModel.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.text.TextWatcher;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerData extends ComponentMarker {
    void addTextWatcher(TextWatcher watcher);
    void refresh();
    /**
     * The Function1 returns a Boolean for each StickerModel, so callers pass a predicate alongside
     * the listener.
     */
    void addStickerListener(StickerListener3 listener, Function1<? super StickerModel, Boolean> filter);
    EditorManager getEditorManager();
    void setLayerIndex(int index);
    boolean isEditing();
    boolean hasTextSticker();
    Point getCanvasSize();
    void resetState();
    void clearSelection();
    void bindInfoSticker(InfoStickerModel model);
    void applyTextData(TextStickerData data, boolean fromUser);
    boolean isTextVisible();
    Pair<Float, Float> getTextOffset(Context context);
    LiveDataSourceAdapter<Boolean> getReadyData();
    List<TextStickerData> getTextDataList();
    void dismissEditor();
    void setEditMode(boolean enabled);
    boolean canUndo();
    /**
     * Overload of the two-argument setStickerOpacity that also takes a predicate over
     * StickerModel.
     */
    void setStickerOpacity(float opacity, boolean animate, Function1<? super StickerModel, Boolean> filter);
    StickerLayoutConfig getLayoutConfig();
    TextStickerController getTextStickerController();
    void release();
    void setStickerOpacity(float opacity, boolean animate);
    List<TextStickerData> getTextStickerList();
    void setTouchEnabled(boolean enabled);
    ArrayList<TextStickerData> getTextStickers();
    /**
     * Takes a list of integer indices, so several text stickers can be removed in one call.
     */
    void removeTextStickers(List<Integer> indices);
    void setVisible(boolean visible);
    void addTextSticker(String text, TextEditViewShowParams params, Function1<? super StickerModel, Unit> callback);
    void commit();
}
