/*
 * Copies remainTime and sticker from each sticker-flow emission into the component's state through
 * bindState.
 */
package app.ui

private suspend fun SlowMotionRecordingTimeComponent.observeSlowMotionCountdown() {
    stickerApiComponent.getStickerFlow()
        .collect {
            bindState {
                  copy(remainTime = it.remainTime, sticker = it.sticker)
            }
        }
}
