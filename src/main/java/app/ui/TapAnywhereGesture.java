/*
 * Opens the text sticker panel when a quick tap lands in the sticker area of a canvas video.
 * onDown records in the controller's hasPendingStart whether the clip state is non-idle, and the
 * following onSingleTapConfirmed needs that flag to be true, so the two calls must arrive in that
 * order. The tap passes through a chain of checks on the edit model, the sticker slot and the
 * toolbar selection, and is consumed only when the panel path runs and the click is logged.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;

import kotlin.Pair;

public final class TapAnywhereGesture extends SingleTouchAdapter {
    public final EditRootScene controller;

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        ClipState state = controller.clipState;
        // A null clip state leaves the flag false, which blocks the panel.
        controller.hasPendingStart = state != null && !state.isIdle();
        return false;
    }

    public TapAnywhereGesture(EditRootScene editRootScene) {
        this.controller = editRootScene;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // A null edit model or tap-text mode being off ends here; story entrances and music
        // replace shoots are excluded next.
        if (controller.editModel != null && PhotoTapTextMode.isPhotoTapTextModeEnabled()) {
            VideoPublishEditModel videoPublishEditModel = controller.editModel;
            if (ContentInfoUtils.isCanvasVideoType(videoPublishEditModel == null ? null : videoPublishEditModel) && !controller.editModel.creativeModel.storyModel.isStoryEntrance()) {
                VideoPublishEditModel videoPublishEditModel2 = controller.editModel;
                if (!EditModelHelper.isMusicReplaceShoot(videoPublishEditModel2 == null ? null : videoPublishEditModel2)) {
                    EditStickerScene slot = controller.getStickerSlot();
                    // The slot is read again for each check; a busy, locked or disabled sticker
                    // scene stops the tap, while a missing one passes.
                    if ((slot == null || !HandlerUtils.isSceneBusy(slot)) && ((slot = controller.getStickerSlot()) == null || !slot.isLocked())) {
                        EditStickerScene slot2 = controller.getStickerSlot();
                        if (slot2 == null || !slot2.isDisabled()) {
                            EditStateContract editStateContract = controller.getLazyPresenter();
                            if (editStateContract != null) {
                                LiveData<Pair<Boolean, Boolean>> selectionState = editStateContract.getSelectionState();
                                if (selectionState != null) {
                                    Pair<Boolean, Boolean> selection = selectionState.getValue();
                                    // Only a selection whose first flag is false stops the tap; a
                                    // missing toolbar, state or value lets it through.
                                    if (selection != null && !selection.getFirst().booleanValue()) {
                                        return false;
                                    }
                                }
                            }
                            // Example: a 200 ms tap in the area after a non-idle down opens the
                            // panel, while a tap of 500 ms or more falls through to false.
                            if (controller.hasPendingStart && motionEvent != null && controller.isTouchInStickerArea(motionEvent) && motionEvent.getEventTime() - motionEvent.getDownTime() < 500) {
                                EditStickerScene slot3 = controller.getStickerSlot();
                                if (slot3 != null) {
                                    EditStickerScene.openPanel$default(slot3, null, null, 3);
                                }
                                VideoPublishEditModel videoPublishEditModel3 = controller.editModel;
                                // The click is logged and the tap consumed even when the slot has
                                // become null and no panel opened.
                                VideoEditPageUtils.logClickTextEntrance$default(videoPublishEditModel3 == null ? null : videoPublishEditModel3, "tap_anywhere", 0, null, null, null, null, null, null, null, 1016);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
