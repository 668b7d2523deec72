/*
 * Contract for a sticker-layer component: adding, selecting, updating and removing stickers by
 * type or by model, and toggling visibility, interaction and edit state. It also limits sticker
 * counts per type and exposes a loading state and a ready callback. Many calls take a StickerType4
 * to scope them and a Function1 that is applied to each matching StickerModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StickerManagerView extends ComponentMarker {
    void addStickerWithCallback(boolean enabled, String text, HitResult<? extends StickerModel> hitResult, Integer index, Integer count, GuideViewCallback guideViewCallback);

    void forEachStickerOfType(StickerType4 type, Function1<? super StickerModel, Unit> action);

    List<HitResult<StickerModel>> getStickerHolders(StickerType4 type);

    List<StickerModel> getStickersByType(StickerType4 type);

    void hideAllStickers();

    boolean isInEditMode();

    LiveDataSourceAdapter<Boolean> observeLoadingState();

    void onStickersReady(Function0<Unit> callback);

    void removeSticker(StickerModel stickerModel);

    void selectPage(int page);

    void selectSticker(StickerType4 type, String stickerId, Function1<? super StickerModel, Unit> action);

    void setInteractionEnabled(boolean enabled);

    void setListener(StickerListener2 listener);

    void setMaxStickers(StickerType4 type, int maxCount);

    void setStickerSelected(StickerModel stickerModel, boolean selected);

    void setStickersVisible(boolean visible);

    void updateSticker(StickerType4 type, HitResult<? extends StickerModel> hitResult, Function1<? super StickerModel, Unit> action);

    void addStickerByType(StickerType4 type, StickerGestureCallback gestureCallback);
}
