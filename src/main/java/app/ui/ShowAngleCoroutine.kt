/*
 * Waits 500 ms, then calls showAngle on any CanvasController, with null arguments and no reverse.
 */
package app.ui

internal suspend fun AbsVideoFunctionHandler.showAngle() {
    delay(500)
    diContainer.get<CanvasController>()?.showAngle(
        controlPoints = null,
        videoSize = null,
        stabilized = null,
        reverse = false
    )
}
