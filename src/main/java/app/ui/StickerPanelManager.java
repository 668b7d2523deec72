/*
 * Contract for a sticker panel component. It is attached into a layout and container together with
 * creative info, a clip host and a shaking flag. It exchanges MutableLiveData booleans for
 * visibility, loading and selection, and registers gesture policies, gesture callbacks and sticker
 * listeners. It also exposes operations that add, insert, replace, remove, select, find and
 * iterate StickerModel entries, several of which take a CommitMode, along with controls for
 * visibility, padding, gestures and interactivity.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerPanelManager extends ComponentMarker {

    void attachToLayout(
            FrameLayout layout,
            FrameLayout container,
            CreativeInfo creativeInfo,
            ClipHost callback,
            boolean allowShaking
    );

    StickerPanelState3 getStickerPanel();

    View getRootView();

    void observeVisibility(MutableLiveData<Boolean> data);

    void observeLoading(MutableLiveData<Boolean> data);

    MutableLiveData<Boolean> getLoadingState();

    MutableLiveData<Boolean> getSelectionState();

    StickerPanelHost2 getStickerConfig();

    void setVisibility(int visibility);

    void setListener(StickerGesturePolicy listener);

    void addListener(StickerListener2 listener);

    void removeListener(StickerListener2 listener);

    void setPadding(int start, int top, int end, int bottom);

    void registerCallbackAt(int index, StickerGestureCallback callback);

    void unregisterCallback(StickerGestureCallback callback);

    StickerModel getStickerAt(int pos);

    /**
     * The consumer is a Kotlin Function1 returning Unit, so Kotlin lambdas can be passed directly.
     */
    void updateStickerAt(int index, Function1<? super StickerModel, Unit> consumer);

    void addSticker(StickerModel model);

    void removeStickers(List<Integer> types, String type, CommitMode now);

    /**
     * The wildcard lets callers pass a list of any StickerModel subtype, and setStickers below
     * accepts the same.
     */
    void appendStickers(List<? extends StickerModel> models, CommitMode operation);

    List<StickerModel> getStickers();

    StickerModel findStickerById(String id);

    List<TextStickerHolder> getTextTracks();

    List<InfoStickerView> getStickerTracks();

    List<StickerModel> findStickers(StickerType4 stickerType);

    void insertSticker(StickerModel model, CommitMode operation);

    /**
     * Takes a StickerType4 and a track id string together with a Kotlin consumer for the matching
     * models.
     */
    void forEachSticker(StickerType4 stickerType, String trackId, Function1<? super StickerModel, Unit> consumer);

    void setStickers(List<? extends StickerModel> models, CommitMode consumer);

    void removeStickersByType(StickerType4 pos);

    StickerModel replaceSticker(StickerModel model, CommitMode operation);

    void selectStickerAt(int index, boolean selected, CommitMode requestIndex);

    int[] getStickerIndices();

    EffectParams.OnGestureListener getGestureListener();

    /**
     * The boxed parameter types allow null for the index, the scale or the offset.
     */
    void updateStickerScale(Integer index, Float scale, Float offset);

    void clearStickers();

    void setStickerVisible(StickerType4 visible, boolean enabled);

    boolean onBackPressed();

    void setGestureEnabled(boolean enabled);

    void loadStickers(StickerType4 type, StickerGestureCallback pos);

    void setInteractive(boolean interactive);
}
