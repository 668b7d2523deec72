/*
 * Contract for a sticker container view that addresses StickerModel objects by int or by
 * StickerType4. Callers can add, find, update, move, select and remove stickers, and reach
 * gesture, guide, bubble, delete, duration and meme helpers. Batch adds, updateSticker and most
 * removals take a CommitMode. Visibility, layout and lifecycle go through show, hide,
 * runAfterLayout and release, and listeners are added and removed through a matching pair of
 * methods.
 */
package app.ui;

import android.graphics.RectF;
import android.view.View;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StickerPanelView2 extends ComponentMarker {
    /**
     * Interface fields are implicitly public static final, so this is one constant holding
     * StickerEditorExtensions.INSTANCE, shared by every implementation, not a method.
     */
    public static final StickerEditorExtensions getCohostGuideInfo = StickerEditorExtensions.INSTANCE;

    StickerModel findSticker(int i);

    void addSticker(StickerModel stickerModel);

    @StrategyMarker
    List<StickerItem2<StickerModel>> getStickerItems(StickerType4 stickerType4);

    void setEditing(boolean z);

    List<StickerModel> getStickers(StickerType4 stickerType4);

    void setHelpBoxConfig(StickerHelpBoxConfig stickerHelpBoxConfig);

    StickerItem2<StickerModel> getStickerItem(int i);

    StickerModel updateSticker(StickerModel stickerModel, CommitMode commitMode);

    void hide();

    void selectSticker(StickerModel stickerModel);

    void clearSelection();

    void setGestureCallback(int i, StickerGestureCallback stickerGestureCallback);

    void setStickersVisible(boolean z);

    void invalidateStickers();

    GestureHelper2 getGestureHelper();

    Pair<Integer, Integer> getContainerSize();

    /**
     * Of the removal methods, removeStickers, removeStickersById, deleteSticker and
     * removeStickerById take a CommitMode, while removeStickerAt takes an int and a StickerType4
     * without one.
     */
    void removeStickers(List<? extends StickerModel> list, CommitMode commitMode);

    LiveEvent<Boolean> getVisibleEvent();

    void updateStickerItem(StickerType4 stickerType4, StickerItem2<? extends StickerModel> item2, String str, Function1<? super StickerModel, Unit> function1);

    void removeStickerAt(int i, StickerType4 stickerType4);

    List<StickerModel> getAllStickers();

    void setGuideAnchor(int i, GuideAnchor guideAnchor);

    void removeStickersById(List<Integer> list, String str, CommitMode commitMode);

    void deleteSticker(StickerModel stickerModel, CommitMode commitMode);

    /**
     * Unlike addSticker, this batch form takes a CommitMode and returns a list of StickerModel.
     */
    List<StickerModel> addStickers(List<? extends StickerModel> list, CommitMode commitMode);

    void setStickerAlpha(float f);

    void moveSticker(int i, int i2);

    void replaceStickers(StickerType4 stickerType4, List<? extends StickerModel> list, String str, Function0<Unit> function0, Function0<Unit> function02);

    <T> T getStickerHandler(StickerType4 stickerType4);

    void setInteractionEnabled(boolean z);

    void addStickerListener(StickerListener2 stickerListener2);

    void runAfterLayout(Function0<Unit> function0);

    View getView();

    void refreshStickers();

    void resetState();

    void updateStickers(int i, List<? extends Function1<? super StickerModel, Unit>> list);

    /**
     * The four trailing Integer parameters are boxed, so null may be passed for any of them.
     */
    void showGuide(boolean z, String str, int i, GuideAnchor guideAnchor, Integer num, Integer num2, Integer num3, Integer num4, GuideViewCallback guideViewCallback);

    void removeStickerById(int i, String str, CommitMode commitMode);

    void removeStickerListener(StickerListener2 stickerListener2);

    Pair<Float, Float> computeOffset(RectF rectF);

    void updateStickerSize(Pair<Integer, Integer> pair, StickerType4 stickerType4);

    void setGesturePolicy(int i, StickerGesturePolicy stickerGesturePolicy);

    StickerBubbleController getBubbleController();

    StickerDeleteModel getDeleteModel();

    boolean isShowing();

    StickerDurationCallback getDurationCallback();

    boolean hasStickers();

    MemeStickerCallback getMemeStickerCallback();

    void show();

    void release();
}
