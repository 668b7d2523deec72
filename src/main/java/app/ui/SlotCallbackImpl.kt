/*
 * Passes slot events from the panel to EditorPresenter: cursor seeks, slot moves, selection and
 * trim range. Each one becomes presenter state updates and sent events.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

internal class SlotCallbackImpl(private val presenter: EditorPresenter) : SlotCallback {
    override fun seekCursor(time: Float, flag: Boolean) {
        presenter.sendEvent(SeekCursorEvent(flag, time))
        presenter.refreshCursor(flag, null)
    }

    override fun moveSlot(slot: NLETrackSlot, w: Float, isOverlapPreSlot: Boolean, isOver: Boolean) {
        presenter.updateSlotDrag(slot, w, isOverlapPreSlot, isOver)
        presenter.refreshCursor(isOver, w)
        // The temporary save is sent only when the move has finished.
        if (isOver) presenter.sendEvent(TempSaveEvent(w))
    }

    override fun selectSlot(slot: NLETrackSlot?) {
        if (slot == null) {
            presenter.clearSelection()
            return
        }
        presenter.updateState(isFull = false, updateConfig = true, control = null, cloud = -1)
        // Cursor position as a fraction of video length. Example: startTime 2,000,000 becomes
        // 2000, and with videoLength 10000 the fraction is 0.2.
        val seek = (slot.startTime / 1000).toFloat() / ((presenter.stateData as EditEffectStates).videoLength)
        // Throws if draftSession is null.
        presenter.sendEvent(CursorEvent(presenter.draftSession!!.rect, slot, seek))
        presenter.refreshCursor(true, null)
        // For an effect that is not new, the sticker panel is pointed at the slot's resource id
        // and category.
        if (!presenter.isNewEffect()) {
            presenter.clearTempEffectNames()
            var category: String? = ""
            var resId: String? = null
            if (isMagicEffectSlot(slot)) {
                category = presenter.dialogHost().getEffectCategory(slot, "nleExtraEffectCategory") ?: ""
                // Magic effects keep their id in an extra; only the first comma-separated entry is
                // used.
                val magicId = slot.getExtra("ep_magic_effect_id").split(",").firstOrNull()
                resId = magicId
            } else {
                category = presenter.dialogHost().getCategory(slot) ?: ""
                resId = presenter.dialogHost().getAnimResId(slot) ?: ""
                // An ep_anim_res_id extra overrides the id from getAnimResId.
                if (slot.hasExtra("ep_anim_res_id")) {
                    resId = slot.getExtra("ep_anim_res_id")
                }
            }
            presenter.sendEvent(StickerSelectEvent(resId, category))
            category?.let { presenter.sendEvent(LevelUpdateEvent(it)) }
        }
    }

    override fun setTrimRange(slot: NLETrackSlot) {
        // Time tracks use the duration in ms times 1000; other slots use their end time as the
        // pair's second value.
        val duration = if (isTimeTrack(slot)) {
            (getDurationMs(slot) * 1000L)
        } else {
            slot.endTime
        }
        presenter.trimRange = slot.startTime to duration

        // Setting a trim range clears the selected key and index.
        presenter.effectEditState.apply {
            this.selectedKey = null
            this.selectedIndex = -1
        }
        presenter.updateState(isFull = false, updateConfig = false, control = null, cloud = -1)
        presenter.sendEvent(CloseSubPanelEvent)
    }
}
