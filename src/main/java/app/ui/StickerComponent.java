/*
 * Interface for a sticker layer: adding, copying, removing, selecting and updating sticker models,
 * looking them up by index or StickerType4, exposing its views, and managing listeners and
 * per-sticker callbacks. PurePageExitHandler reaches the text sticker part through getComponent
 * with StickerType4.TEXT.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerComponent extends ComponentMarker {

    /**
     * Paired with removeListener, which takes the same StickerListener2 type.
     */
    void addListener(StickerListener2 stickerListener);

    void addSticker(StickerModel stickerModel);

    void applyStickerParams(boolean z, String str, int i, GuideAnchor guideAnchor, Integer num, Integer num2, Integer num3, Integer num4, GuideViewCallback gamoraViewCallback);

    StickerModel copySticker(StickerModel stickerModel);

    TextStickerModel convertTextSticker(TextStickerModel textStickerModel);

    TextStickerModel createTextSticker(TextStickerData textStickerData);

    /**
     * Removes by index, whereas removeSticker takes the model itself.
     */
    void deleteStickerAt(int i);

    void refreshStickers();

    void deselectAll();

    List<StickerModel> getAllStickers();

    <T> T getComponent(StickerType4 stickerType4);

    Pair<Integer, Integer> getCursorRange();

    View getContainerView();

    /**
     * Looks up by index, like deleteStickerAt and selectSticker.
     */
    StickerModel getSticker(int i);

    View getPreviewView();

    /**
     * Filters by type, while getAllStickers takes no type.
     */
    List<StickerModel> getStickers(StickerType4 stickerType4);

    View getStickerView();

    GestureHelper2 getTextState();

    void hideOverlay();

    boolean isEditing();

    void commitEdit();

    /**
     * The last argument is a callback that receives a StickerModel.
     */
    void loadStickers(StickerType4 stickerType4, StickerItem2<? extends StickerModel> stickerItem2, TextEditViewShowParams textEditViewShowParams, String str, Function1<? super StickerModel, Unit> function1);

    void onResume();

    void release();

    void removeListener(StickerListener2 stickerListener);

    void removeSticker(StickerModel stickerModel);

    void reset();

    void selectSticker(int i);

    void setEditable(boolean z);

    /**
     * Takes an int together with a list of callbacks that each receive a StickerModel.
     */
    void setStickerCallbacks(int i, List<? extends Function1<? super StickerModel, Unit>> list);

    /**
     * Same type, string and callback shape as loadStickers, but takes an existing model instead of
     * a StickerItem2.
     */
    void updateSticker(StickerType4 stickerType4, StickerModel stickerModel, String str, Function1<? super StickerModel, Unit> function1);
}
