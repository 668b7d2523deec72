/*
 * Sticker listener that reacts to some sticker events by switching off the sticker event API held
 * by a StickerEditPresenter. Seven callbacks (dismiss, remove, selection change, release, alpha
 * change, text change and touch down) fetch that API from the presenter and call setEnabled(false)
 * on it, and every other callback is an empty no-op. The API is looked up again on each event
 * rather than cached, so whatever the presenter holds at that moment is used. getStickerTypes
 * returns every StickerType4 constant.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public final class StickerListenerAdapter2 implements StickerListener2 {
    /**
     * The presenter is queried on every handled event and is the only state this adapter holds.
     */
    public final StickerEditPresenter textHost;

    public StickerListenerAdapter2(StickerEditPresenter textStickerCoordinator) {
        super();
        this.textHost = textStickerCoordinator;
    }

    @Override
    public void onEdit(StickerModel model) {
    }

    @Override
    public void onDismiss(StickerModel model) {
        // The presenter may return null here, in which case the event is ignored.
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onScale(StickerModel model) {
    }

    @Override
    public void onRemove(StickerModel model) {
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onRotate(StickerModel model) {
    }

    @Override
    public void onScaleStart(StickerModel model) {
    }

    @Override
    public void setSelected(StickerModel model, boolean z) {
        // Disables the API whatever the selection flag z is, so selecting and deselecting act
        // alike.
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onMove(StickerModel model) {
    }

    @Override
    public void onDrag(StickerModel model) {
    }

    @Override
    public void onBoundsChanged(StickerModel model) {
    }

    @Override
    public void onClick(StickerModel model) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDoubleTap(StickerModel model) {
    }

    @Override
    public void setVisible(StickerModel model, boolean z) {
    }

    @Override
    public void onFlip(StickerModel model) {
    }

    @Override
    public StickerType4[] getStickerTypes() {
        // Returns all StickerType4 values, so this listener excludes no sticker type.
        return StickerType4.values();
    }

    @Override
    public void onRelease(StickerModel model) {
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSelect(StickerModel model) {
    }

    @Override
    public void onLongPress(StickerModel model) {
    }

    @Override
    public void onStateChanged(StickerModel model, boolean z, boolean z2) {
    }

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public void onBubbleEdit(StickerModel model) {
    }

    @Override
    public void onLayerChanged(StickerModel model, int i) {
    }

    @Override
    public void onAlphaChanged(int i) {
        // Only an int arrives here, with no model, and the API is disabled for any value.
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onDeselect(StickerModel model) {
    }

    @Override
    public void onHold(StickerModel model) {
    }

    @Override
    public void onFocus(StickerModel model) {
    }

    @Override
    public void onTextChanged(StickerModel model, String text) {
        // The new text is not inspected, so any change disables the API.
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onPanelChanged(int i) {
    }

    @Override
    public void onFocusIndex(int i) {
    }

    @Override
    public void onCommit() {
    }

    @Override
    public void onTouchDown(StickerModel model) {
        // Touch down disables the API, while the move and drag callbacks that may follow do
        // nothing here.
        StickerEventApi stickerEventApi = textHost.getStickerEventApi();
        if (stickerEventApi != null) {
            stickerEventApi.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onTouch(StickerModel model, MotionEvent motionEvent) {
    }

    @Override
    public void onCommitIndex(int i) {
    }

    @Override
    public void onTypeChanged(int i) {
    }
}
