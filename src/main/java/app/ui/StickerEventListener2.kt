/*
 * Forwards sticker editing events to a StickerPanelHost. Six callbacks (selection, creation,
 * dismissal, removal, scale start and touch down) pass the model to the presenter's addSticker.
 * Creation, removal and touch down also send a sticker report through StickerAnalytics using the
 * presenter's editModel5. Tapping a word sticker reports an edit and copies the tapped sticker
 * into the creative model's sticker data. Most other event callbacks have empty bodies.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

class StickerEventListener2(val presenter: StickerPanelHost) : StickerListener2 {
    override fun setSelected(model: StickerModel?, z: Boolean) {
        presenter.addSticker(model)
    }

    /**
     * Returns every StickerType4 value, so the listener declares interest in all sticker types.
     */
    override fun getStickerTypes(): Array<StickerType4> = StickerType4.values()

    override fun onCreate(model: StickerModel?) {
        presenter.addSticker(model)
        StickerAnalytics.reportSticker(presenter.editModel5, null, model, null)
    }

    override fun onCommit() {

    }

    override fun onDismiss(model: StickerModel?) {
        presenter.addSticker(model)
    }

    override fun onRemove(model: StickerModel?) {
        presenter.addSticker(model)
        StickerAnalytics.reportSticker(presenter.editModel5, null, model, null)
    }

    override fun onPreview(model: StickerModel?) {

    }

    override fun onEdit(model: StickerModel?) {

    }

    override fun onTapWordSticker(sticker: StickerModel, anim: String) {
        StickerAnalytics.reportStickerEdit(presenter.editModel5, null, sticker, null)
        // Only the exact string "SLIDE_UP" counts as vertical: it reports "drag", while any other
        // value, such as "SLIDE_DOWN", reports "other".
        val isVertical = anim == "SLIDE_UP"
        val animType = if (isVertical) "drag" else "other"
        // The edit is reported to the bridge before the creative model is updated.
        presenter.editModelBridge.reportEdit(sticker, animType, 1)
        // If editModel5, its creativeModel or its stickerModel is null, the two reports above
        // still run but the sticker update is skipped.
        presenter.editModel5?.creativeModel?.stickerModel?.let {
            StickerEngineModelHelper.updateSticker(it, sticker)
        }
    }

    override fun onPanelChanged(panel: Int) {

    }

    override fun onStateChanged(model: StickerModel?, event: Boolean, state: Boolean) {

    }

    override fun onTouch(model: StickerModel?, event: MotionEvent?) {

    }

    override fun setVisible(model: StickerModel?, z: Boolean) {

    }

    override fun onLayerChanged(model: StickerModel?, index: Int) {

    }

    override fun onScaleStart(model: StickerModel?) {
        presenter.addSticker(model)
    }

    override fun onTap(model: StickerModel?) {
    }

    override fun onFocus(model: StickerModel?) {
    }

    override fun onScale(model: StickerModel?) {
    }

    override fun onFlip(model: StickerModel?) {
    }

    override fun onFocusIndex(index: Int) {

    }

    override fun onRotate(model: StickerModel?) {
    }

    override fun onMove(model: StickerModel?) {
    }

    override fun onPause() {
    }

    override fun onBubbleEdit(model: StickerModel?) {

    }

    override fun onCommitIndex(index: Int) {

    }

    override fun onIndexChanged(index: Int) {

    }

    override fun onResume() {
    }

    override fun onReset() {
    }

    override fun onDoubleTap(model: StickerModel?) {
    }

    override fun onAlphaChanged(alpha: Int) {

    }

    override fun onHold(model: StickerModel?) {
    }

    override fun onTypeChanged(type: Int) {

    }

    override fun onDrag(model: StickerModel?) {

    }

    override fun onBoundsChanged(model: StickerModel?) {

    }

    override fun onClick(model: StickerModel?) {
    }

    override fun onTouchDown(model: StickerModel?) {
        presenter.addSticker(model)
        StickerAnalytics.reportSticker(presenter.editModel5, null, model, null)
    }

    override fun onLongPress(model: StickerModel?) {
    }
}
