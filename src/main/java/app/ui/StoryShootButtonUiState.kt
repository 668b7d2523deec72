/*
 * Builds the shoot button's render state for one record state and phase. The button is enabled
 * unless the state is ON_UP, and its down, up and drag handlers wrap the view's record config. The
 * state also carries the mapped UI phase, the config's current progress and a no-op long-press
 * handler, and the work runs between a trace begin and end.
 */
package app.ui

class StoryShootButtonUiState(private val view: StoryShootButtonView) {

    suspend operator fun invoke(uiModel: RecordState3, phase: RecordPhase): StoryShootButtonState {
        TraceLogger.begin("StoryShootButtonRenderer@681b.uiStateProvider\$2\$1")
        val enabled = uiModel != RecordState3.ON_UP
        val onDown = RecordOnDownReference(view.getRecordConfig())
        val onUp = RecordOnUpReference(view.getRecordConfig())
        val onAction = RecordOnDragReference(view.getRecordConfig())
        val recordUiPhase = RecordStateMapper.mapToPhase(phase)
        val progress = view.getRecordConfig().getProgress()
        val recordState = StoryShootButtonState(
            enabled = enabled,
            recordUiPhase = recordUiPhase,
            onDown = onDown,
            onUp = onUp,
            onLongPressTrigger = {},
            onAction = onAction,
            progress = progress
        )
        TraceLogger.end("StoryShootButtonRenderer@681b.uiStateProvider\$2\$1")
        return recordState
    }
}
