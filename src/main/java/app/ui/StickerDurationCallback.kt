/*
 * The contract for driving the duration-editing UI: it binds a timeline panel with pause, redraw
 * and audio-track callbacks, exposes observable edit state, and accepts updates to the start and
 * end times and resets.
 */
package app.ui

/**
 * 时长编辑回调，用于控制时长UI
 */
interface StickerDurationCallback {

    fun bindTimeline(
        panel: DurationEditPanel,
        config: DurationEditConfig,
        onPause: () -> Unit,
        onRedraw: (Int) -> Unit,
        onAudioTrackOperationListener: () -> Unit
    )

    fun getModelState(): ObservableState<StickerDurationEditModel>

    /**
     * 贴纸更新
     */
    fun updateStartEnd(startTime: Float, endTime: Float)

    fun updateEnd(startTime: Float, endTime: Float)

    /**
     * 重置贴纸时间
     */
    fun resetDuration()
}
