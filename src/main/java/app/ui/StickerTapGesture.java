/*
 * Handles a confirmed single tap on the editor root: when a sticker scene exists, a quick tap
 * inside the sticker area opens the text editor, using the isActive flag that StickerDownGesture
 * set on the preceding touch down. Only a locked sticker scene makes it consume the tap; every
 * other path returns false, including the one that opens the editor.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.lifecycle.LiveData;

import kotlin.Pair;

public final class StickerTapGesture extends SingleTouchAdapter {
    public final EditRootScene controller;

    public StickerTapGesture(EditRootScene editRootScene) {
        this.controller = editRootScene;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        EditStickerScene slot = controller.getStickerSlot();
        // A busy sticker scene drops the tap before the tag lookup.
        if (slot != null && HandlerUtils.isSceneBusy(slot)) {
            return false;
        }
        if (controller.findSceneByTag("EditStickerScene") != null) {
            boolean z = false;
            EditStickerScene slot2 = controller.getStickerSlot();
            if (slot2 != null) {
                z = slot2.isLocked();
            }
            // A locked sticker scene consumes the tap
            if (z) {
                return true;
            }
            // Needs a model that allows saving drafts and lazyX false; a toolbar reporting a
            // selection whose first flag is false stops the tap here.
            if (motionEvent != null && EditModelRules.isSaveDraftAllowed(controller.editModel) && !(Boolean) controller.lazyX.getValue()) {
                EditStateContract editStateContract = controller.getLazyPresenter();
                if (editStateContract != null) {
                    LiveData<Pair<Boolean, Boolean>> selectionState = editStateContract.getSelectionState();
                    if (selectionState != null) {
                        Pair<Boolean, Boolean> selection = selectionState.getValue();
                        if (selection != null && !selection.getFirst().booleanValue()) {
                            return false;
                        }
                    }
                }
                // For example, a tap held 120 ms inside the area opens the editor, while one held
                // 600 ms does nothing.
                if ((controller.isActive && controller.isTouchInStickerArea(motionEvent)) && !EditModelHelper.isMusicReplaceShoot(controller.editModel) && motionEvent.getEventTime() - motionEvent.getDownTime() < 500) {
                    controller.openTextEditor("tap_anywhere");
                    return false;
                }
            }
        }
        return false;
    }
}
