/*
 * Forwards sticker edit events from a comment sticker panel. Dismiss and visibility changes first
 * notify the fragment's comment listeners. Removals and updates skip that step. Every event except
 * panel-opened and preview-end is then passed to the edit listener stored in the fragment's
 * TextEditPanelStatesOld state, when one is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public final class StickerEditCallback implements StickerEditListener {
    public final CommentStickerFragment owner;

    public StickerEditCallback(CommentStickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        ((CommentStickerListeners) this.owner.getCommentListeners()).onEditPanelDismiss.invoke();
        // The listener is read from current state on each call, so replacing it in state takes
        // effect on the next event.
        StickerEditListener listener = ((TextEditPanelStatesOld) this.owner.getStateHolder().state).editListener;
        // With no listener set, only the comment callback above has run.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Panel-opened events are neither used nor forwarded.
     */
    @Override
    public final void onPanelOpened() {
    }

    /**
     * Preview-end events are also dropped.
     */
    @Override
    public final void onPreviewEnd() {
    }

    @Override
    public final void onStickerRemoved(StickerModel model) {
        // Removals reach only the state listener, with no comment callback first.
        StickerEditListener listener = ((TextEditPanelStatesOld) this.owner.getStateHolder().state).editListener;
        if (listener != null) {
            listener.onStickerRemoved(model);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        ((CommentStickerListeners) this.owner.getCommentListeners()).onEditPanelShow.invoke();
        // onEditPanelShow has already fired for both true and false before the flag is passed on.
        StickerEditListener listener = ((TextEditPanelStatesOld) this.owner.getStateHolder().state).editListener;
        if (listener != null) {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public final void onStickerUpdated(StickerModel model, boolean result) {
        // Updates pass the model and result flag through unchanged, and nothing happens when no
        // listener is set.
        StickerEditListener listener = ((TextEditPanelStatesOld) this.owner.getStateHolder().state).editListener;
        if (listener != null) {
            listener.onStickerUpdated(model, result);
        }
    }
}
