/*
 * Scrolls back by the accumulated offset, then finishes the end callback and runs onEnd.
 */
package app.ui

suspend fun scrollCaptureEndCoroutine(callback: ScrollCaptureController, onEnd: Runnable) {
  // With an offset of 120, the accumulator is asked for -120, and the offset returns to 0 only if
  // all of it is consumed.
  callback.offsetAccumulator.accumulate(0f - callback.offsetAccumulator.offset)
  callback.endCallback.finish()
  onEnd.run()
}
