package app.ui

/**
 * Looks up the segments at the seek [position] and stores them in [resultHolder]; if they
 * differ from the panel's current [FreeLayerPanelComponent.slotItems], sets [changed] to true.
 */
fun seekPositionChange(
    resultHolder: ValueBox<List<SlotRange>?>,
    panel: FreeLayerPanelComponent,
    position: Long,
    changed: BooleanHolder
) {
    TraceLogger.begin("FreeLayerPanelUISlotComponent@745a.onSeekPositionChange\$2")
    val newSlots: List<SlotRange>? = panel.slotCollection?.getSegmentsAt(position)
    resultHolder.element = newSlots

    // 结果与当前列表不同时标记为已变化
    if (resultHolder.element != panel.slotItems) {
        changed.element = true
    }
    TraceLogger.end("FreeLayerPanelUISlotComponent@745a.onSeekPositionChange\$2")
}
