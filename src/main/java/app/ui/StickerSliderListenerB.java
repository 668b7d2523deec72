/*
 * Mirrors the slider listener for an InteractiveEmojiStickerComponent: it reacts only when a
 * sticker of type INTERACTIVE_EMOJI has a layer change with action code 2, which makes the
 * component report "bubble_click". All remaining StickerListener2 callbacks have empty bodies, so
 * drags, scaling, text edits, taps, pause and resume pass through with no effect. The component is
 * fixed in the constructor and is the only state kept.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public final class StickerSliderListenerB implements StickerListener2 {
    /**
     * Receives the bubble_click report; it is assigned once in the constructor.
     */
    public final InteractiveEmojiStickerComponent component;

    public StickerSliderListenerB(InteractiveEmojiStickerComponent interactiveEmojiStickerComponent) {
        this.component = interactiveEmojiStickerComponent;
    }

    /**
     * Gives back every StickerType4 constant, not just INTERACTIVE_EMOJI, and leaves the type
     * check to onLayerChanged; each call returns a new array from values().
     */
    @Override
    public final StickerType4[] getStickerTypes() {
        return StickerType4.values();
    }

    @Override
    public final void onLayerChanged(StickerModel stickerModel, int action) {
        // An EMOJI_SLIDER sticker with action 2 reports nothing here, and neither does an
        // INTERACTIVE_EMOJI sticker with any action other than 2.
        if (stickerModel.getStickerType() == StickerType4.INTERACTIVE_EMOJI && action == 2) {
            this.component.reportEvent("bubble_click");
        }
    }

    /**
     * Empty override, like every callback that follows: none of them touch the component or the
     * model.
     */
    @Override
    public final void setSelected(StickerModel stickerModel, boolean selected) {
    }

    @Override
    public final void onRemove(StickerModel stickerModel) {
    }

    @Override
    public final void onMove(StickerModel stickerModel) {
    }

    @Override
    public final void onRotate(StickerModel stickerModel) {
    }

    @Override
    public final void onScale(StickerModel stickerModel) {
    }

    @Override
    public final void onFlip(StickerModel stickerModel) {
    }

    @Override
    public final void onCommit() {
    }

    @Override
    public final void onCommitIndex(int index) {
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    @Override
    public final void onTypeChanged(int type) {
    }

    @Override
    public final void onEdit(StickerModel stickerModel) {
    }

    @Override
    public final void onBubbleEdit(StickerModel stickerModel) {
    }

    @Override
    public final void onPanelChanged(int panel) {
    }

    @Override
    public final void onDrag(StickerModel stickerModel) {
    }

    @Override
    public final void onDismiss(StickerModel stickerModel) {
    }

    @Override
    public final void onFocus(StickerModel stickerModel) {
    }

    @Override
    public final void onAdd(StickerModel stickerModel) {
    }

    @Override
    public final void onUpdate(StickerModel stickerModel) {
    }

    @Override
    public final void onClick(StickerModel stickerModel) {
    }

    @Override
    public final void onDoubleTap(StickerModel stickerModel) {
    }

    @Override
    public final void onFocusIndex(int index) {
    }

    @Override
    public final void onHold(StickerModel stickerModel) {
    }

    @Override
    public final void onLongPress(StickerModel stickerModel) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onTextChanged(StickerModel stickerModel, String text) {
    }

    @Override
    public final void onTouch(StickerModel stickerModel, MotionEvent motionEvent) {
    }

    @Override
    public final void onBoundsChanged(StickerModel stickerModel) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onTouchDown(StickerModel stickerModel) {
    }

    @Override
    public final void onAlphaChanged(int alpha) {
    }

    @Override
    public final void setVisible(StickerModel stickerModel, boolean visible) {
    }

    @Override
    public final void onScaleStart(StickerModel stickerModel) {
    }

    @Override
    public final void onStateChanged(StickerModel stickerModel, boolean first, boolean second) {
    }

    @Override
    public final void onStickerChanged(StickerModel stickerModel) {
    }
}
