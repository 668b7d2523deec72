/*
 * Passes sticker editing events on to an InfiniStickerScene. Selection, removal, edit, dismiss,
 * scale end and rotate end all call the scene's handleStickerChange, and removal, scale end and
 * rotate end then report an edit to analytics. A text change reports a text event and writes the
 * sticker into the creative model without calling handleStickerChange. A flip runs a per-type
 * callback from the scene's map. All other events are empty, including the start and in-progress
 * steps of move, scale and rotate.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.infinisticker.InfiniStickerScene;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sticker event listener that passes sticker changes on to the InfiniSticker scene.
 */
public final class StickerActionHandler2 implements StickerEventListener {
    /**
     * Every active method reads the scene's handler, context or callback map through this field.
     */
    public final InfiniStickerScene component;

    public StickerActionHandler2(InfiniStickerScene component) {
        this.component = component;
    }

    /**
     * Returns every StickerType4 constant; values() gives a new array on each call.
     */
    @Override
    public final StickerType4[] getStickerTypes() {
        return StickerType4.values();
    }

    /**
     * The show flag is ignored, so selecting and deselecting lead to the same scene update.
     */
    @Override
    public final void setSelected(final StickerModel emoji, boolean show) {
        component.handleStickerChange(emoji);
    }

    /**
     * The scene is updated first, then the edit is reported with null passed for the first and
     * last arguments.
     */
    @Override
    public final void onRemove(final StickerModel emoji) {
        component.handleStickerChange(emoji);

        final ShortVideoContext context = component.getShortVideoContext();
        StickerAnalytics.reportStickerEdit(null, context, emoji, null);
    }

    /**
     * Does not call handleStickerChange; a flip reaches the scene only through a type-specific
     * callback.
     */
    @Override
    public final void onFlip(final StickerModel emoji) {
        // Runs the handler registered for this sticker's type, if any
        final Function1<StickerModel, Unit> callback =
            component.stickerCallbacks.get(emoji.getStickerType());
        // A sticker type with no registered callback is silently ignored.
        if (callback != null) {
            callback.invoke(emoji);
        }
    }

    /**
     * Empty, like the other callbacks below that carry only indices, panels or lifecycle signals.
     */
    @Override
    public final void onCommitIndex(final int selectedIndex) {
    }

    @Override
    public final void onEdit(final StickerModel emoji) {
        component.handleStickerChange(emoji);
    }

    /**
     * The fontPath argument is unused. The text event is reported before the sticker is written
     * into the creative model's sticker model, and the context is fetched again for that write.
     */
    @Override
    public final void onTextChanged(final StickerModel emoji, final String fontPath) {
        final ShortVideoContext context = component.getShortVideoContext();
        StickerAnalytics.reportStickerText(null, context, emoji, null);

        StickerChecks.updateStickerModel(
            component.getShortVideoContext().creativeModel.stickerModel,
            emoji
        );
    }

    /**
     * Only the end of a scale reaches the scene; onScaleStart and onScale below are empty.
     */
    @Override
    public final void onScaleEnd(final StickerModel emoji) {
        component.handleStickerChange(emoji);

        final ShortVideoContext context = component.getShortVideoContext();
        StickerAnalytics.reportStickerEdit(null, context, emoji, null);
    }

    /**
     * Gesture starts are not passed on; only onScaleEnd and onRotateEnd act.
     */
    @Override
    public final void onRotateStart(final StickerModel emoji) {
    }

    @Override
    public final void onPress(final StickerModel emoji) {
    }

    @Override
    public final void onAlphaChanged(int alpha) {
    }

    @Override
    public final void onPanelChanged(int newPanel) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStateChanged(StickerModel emoji, boolean focused, boolean active) {
    }

    @Override
    public final void onHold(StickerModel emoji) {
    }

    @Override
    public final void onFocus(StickerModel emoji) {
    }

    @Override
    public final void onClick(StickerModel emoji) {
    }

    @Override
    public final void onTouch(StickerModel emoji, MotionEvent event) {
    }

    @Override
    public final void onMove(StickerModel emoji) {
    }

    @Override
    public final void onCommit() {
    }

    @Override
    public final void onScaleStart(StickerModel emoji) {
    }

    @Override
    public final void onScale(StickerModel emoji) {
    }

    @Override
    public final void onRotate(StickerModel emoji) {
    }

    @Override
    public final void onDrag(StickerModel emoji) {
    }

    /**
     * A dismiss updates the scene but is not reported to analytics, unlike remove.
     */
    @Override
    public final void onDismiss(StickerModel emoji) {
        component.handleStickerChange(emoji);
    }

    @Override
    public final void onLongPress(StickerModel emoji) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onLayerChanged(StickerModel emoji, int layer) {
    }

    @Override
    public final void onFocusIndex(int index) {
    }

    @Override
    public final void onTypeChanged(int type) {
    }

    @Override
    public final void onDoubleTap(StickerModel emoji) {
    }

    @Override
    public final void onBubbleEdit(StickerModel emoji) {
    }

    @Override
    public final void onBoundsChanged(StickerModel emoji) {
    }

    @Override
    public final void onIndexChanged(int newIndex) {
    }

    @Override
    public final void setVisible(StickerModel emoji, boolean visible) {
    }

    /**
     * Same steps as onScaleEnd: update the scene, then report the edit.
     */
    @Override
    public final void onRotateEnd(final StickerModel emoji) {
        component.handleStickerChange(emoji);

        final ShortVideoContext context = component.getShortVideoContext();
        StickerAnalytics.reportStickerEdit(null, context, emoji, null);
    }

    /**
     * Empty, so move and drag gestures never reach the scene, even when they finish.
     */
    @Override
    public final void onMoveEnd(StickerModel emoji) {
    }

    @Override
    public final void onUnselect(StickerModel emoji) {
    }
}
