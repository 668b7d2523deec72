package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS230S0000000_8

class StickerEditCallback2(val host: StickerEditPage) : StickerListener2 {
	override fun onPrepare(model: StickerModel) {

	}

	override fun onRemoveRequest(model: StickerModel) {
		host.gestureItem?.interactive = false
		host.refreshSticker(model)
		StickerAnalytics.trackStickerUpdate(host.getPublishEditModel8(), null, model, null)
	}

	override fun onRemove(model: StickerModel) {
		host.gestureItem?.interactive = false
		host.refreshSticker(model)
		StickerAnalytics.trackStickerUpdate(host.getPublishEditModel8(), null, model, null)
	}

	override fun setSelected(
		model: StickerModel,
		selected: Boolean
	) {
		host.refreshSticker(model)
		if (model.stickerType == StickerType4.TEXT) {
			host.getEditSecondPageState4()
				?.playSound(AFwS230S0000000_8.`get$arr$`(185))
		}
		host.stickerEvents.setInteracting(true)
	}

	override fun onUnselect(model: StickerModel) {
		if (model.stickerType == StickerType4.TEXT) {
			host.getEditSecondPageState4()
				?.playSound(AFwS230S0000000_8.`get$arr$`(184))
		}
	}

	override fun onMove(model: StickerModel) {

	}

	override fun onRotate(model: StickerModel) {

	}

	override fun onScale(model: StickerModel) {

	}

	override fun onFlip(model: StickerModel) {
		host.stickerHandlers[model.stickerType]?.invoke(model)
	}

	override fun onTouch(model: StickerModel, event: MotionEvent) {

	}

	override fun onTouchDown(model: StickerModel) {
		host.gestureItem?.interactive = false
		host.refreshSticker(model)
		StickerAnalytics.trackStickerUpdate(host.getPublishEditModel8(), null, model, null)
	}

	override fun onClick(model: StickerModel) {
		host.gestureItem?.interactive = true
	}

	override fun onLongPress(model: StickerModel) {

	}

	override fun onDoubleTap(model: StickerModel) {

	}

	override fun onDrag(model: StickerModel) {

	}

	override fun onReset() {

	}

	override fun onHold(model: StickerModel) {

	}

	override fun onStateChanged(model: StickerModel, oldState: Boolean, newState: Boolean) {

	}

	override fun onIndexChanged(index: Int) {
		val sticker = host.stickerEngine!!.getStickerById(index)
		StickerAnalytics.trackAction(host.getPublishEditModel8(), sticker, "click")
	}

	override fun onFocusIndex(index: Int) {
		val sticker = host.stickerEngine!!.getStickerById(index)
		StickerAnalytics.trackAction(host.getPublishEditModel8(), sticker, "change")
	}

	override fun onFocus(model: StickerModel) {

	}

	override fun onLayerChanged(model: StickerModel, state: Int) {
		if (state == 2) {
			EventTracker43.trackEventAll(
				"prop_more_click_edit",
				host.stickerPresenter.getStickerParams(model.stickerType.type).params
			)
		} else if (state == 3) {
			host.getEditStickerApi4().getPanelVisible().value = true
		}
	}

	override fun onCommit() {

	}

	override fun onCommitIndex(index: Int) {
		val model = host.stickerEngine!!.getStickerById(index)
		model?.let {
			host.stickerPresenter.dismissType(it.stickerType.type)
		}
	}

	override fun onAlphaChanged(alpha: Int) {
		host.reapplyStickers(null, null)
		val model = host.stickerEngine!!.getStickerById(alpha)
		model?.let {
			host.stickerPresenter.focusType(it.stickerType.type)
		}
	}

	override fun onEdit(model: StickerModel) {

	}

	override fun onTextChanged(model: StickerModel, newText: String) {
		StickerAnalytics.trackTextChange(host.getPublishEditModel8(), null, model, null)

		val type = if (newText == "SLIDE_UP") "drag" else "other"
		host.stickerPresenter.applySticker(model, type, 0)
		syncSticker(host.getPublishEditModel8().creativeModel.stickerModel, model)

		host.stickerEvents.setInteracting(false)
	}

	override fun onBubbleEdit(model: StickerModel) {

	}

	override fun onExitEdit(model: StickerModel) {
		host.refreshSticker(model)
		host.panelDispatcher?.dispatch(PanelEvent(false))
	}

	override fun onDismiss(model: StickerModel) {
		host.getEditPrePublishApi4()?.clearPanels()

		host.refreshSticker(model)
		host.stickerEvents.setInteracting(true)
	}

	override fun onResume() {

	}

	override fun onPause() {

	}

	override fun onBoundsChanged(model: StickerModel) {
		host.gestureItem?.interactive = true
	}

	override fun getStickerTypes(): Array<StickerType4> {
		return StickerType4.values()
	}

	override fun onTypeChanged(type: Int) {

	}

	override fun onPanelChanged(panelId: Int) {
		val model = host.stickerEngine!!.getStickerById(panelId)
		model?.let {
			host.stickerPresenter.openEditorType(it.stickerType.type)
		}
	}

	override fun setVisible(model: StickerModel?, visible: Boolean) {
		if (visible) {
			host.reapplyStickers(null, null)
		} else {
			host.refreshSticker(model ?: return)
		}
	}

}
