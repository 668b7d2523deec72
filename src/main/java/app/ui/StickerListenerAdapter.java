/*
 * Adapts sticker listener callbacks to the sticker editor so that dismissing a text sticker clears
 * its selection in the edit session. Only onDismiss and getStickerTypes do work; every other
 * callback has an empty body and ignores its arguments. onDismiss walks from editorContext to its
 * sticker module and then to that module's edit session state, stopping quietly at the first null,
 * and unselects the model only if it passes both the class test and the StickerUtils text-sticker
 * check. getStickerTypes reports every StickerType4 value.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

public final class StickerListenerAdapter implements StickerListener2 {

    /**
     * May be null; onDismiss tolerates that and then does nothing.
     */
    public final StickerEditContract editorContext;

    public StickerListenerAdapter(StickerEditContract editorContext) {
        this.editorContext = editorContext;
    }


    @Override
    public void onDismiss(StickerModel stickerModel) {

        StickerEditContract editorContext = this.editorContext;
        if (editorContext != null) {
            StickerModule stickerModule = editorContext.getStickerModule();
            if (stickerModule != null) {
                EditSessionState editSessionState = stickerModule.getEditSessionState();
                if (editSessionState != null) {
                    // Only a TextStickerModel is cast and checked; any other model is ignored.
                    TextStickerModel textStickerModel = stickerModel instanceof TextStickerModel
                            ? (TextStickerModel) stickerModel : null;
                    if (textStickerModel != null && StickerUtils.isTextSticker(textStickerModel)) {
                        // Passing false marks the text sticker as not selected; selection state
                        // for other sticker kinds is left untouched.
                        editSessionState.setTextSelected(textStickerModel, false);
                    }
                }
            }
        }
    }

    /**
     * Selection changes are not forwarded; in this adapter only dismissal changes text selection.
     */
    @Override
    public void setSelected(StickerModel stickerModel, boolean z) {
    }

    @Override
    public void onAdd(StickerModel stickerModel) {
    }

    @Override
    public void onDelete(StickerModel stickerModel) {
    }

    @Override
    public void onRemove(StickerModel stickerModel) {
    }

    @Override
    public void onMove(StickerModel stickerModel) {
    }

    @Override
    public void onRotate(StickerModel stickerModel) {
    }

    @Override
    public void onScale(StickerModel stickerModel) {
    }

    @Override
    public void onScaleStart(StickerModel stickerModel) {
    }

    @Override
    public void onFlip(StickerModel stickerModel) {
    }

    @Override
    public void onClick(StickerModel stickerModel) {
    }

    @Override
    public void onLongPress(StickerModel stickerModel) {
    }

    @Override
    public void onDoubleTap(StickerModel stickerModel) {
    }

    @Override
    public void onEdit(StickerModel stickerModel) {
    }

    @Override
    public void onBoundsChanged(StickerModel stickerModel) {
    }

    @Override
    public void onHold(StickerModel stickerModel) {
    }

    @Override
    public void onBubbleEdit(StickerModel stickerModel) {
    }

    @Override
    public void onDrag(StickerModel stickerModel) {
    }

    @Override
    public void onPreview(StickerModel stickerModel) {
    }

    @Override
    public void onTouchDown(StickerModel stickerModel) {
    }

    @Override
    public void onLayerChanged(StickerModel stickerModel, int i) {
    }

    @Override
    public void onStateChanged(StickerModel stickerModel, boolean z, boolean z2) {
    }

    @Override
    public void onTouch(StickerModel stickerModel, MotionEvent motionEvent) {
    }

    @Override
    public void onTextChanged(StickerModel stickerModel, String str) {
    }

    @Override
    public void setVisible(StickerModel stickerModel, boolean z) {
    }

    @Override
    public void onFocus(StickerModel stickerModel) {
    }

    /**
     * Lifecycle callbacks such as onResume, onPause, onReset and onCommit are no-ops here.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onCommitIndex(int i) {
    }

    @Override
    public void onFocusIndex(int i) {
    }

    @Override
    public StickerType4[] getStickerTypes() {
        // Returns a fresh array of all StickerType4 constants on each call, since an enum's
        // values() returns a new copy every time.
        return StickerType4.values();
    }

    @Override
    public void onAlphaChanged(int i) {
    }

    @Override
    public void onPauseIndex(int i) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onCommit() {
    }

    @Override
    public void onPanelChanged(int i) {
    }

    @Override
    public void onTypeChanged(int i) {
    }
}
