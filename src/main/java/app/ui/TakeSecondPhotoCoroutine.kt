/*
 * Captures the second photo with captureBitmap(true), stores it as the foreground bitmap and
 * finishes the dual capture; a null capture skips both later steps.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

// Body of the coroutine launched by RevealCameraComponent.takeSecondPhoto().
internal class TakeSecondPhotoCoroutine(
    private val component: RevealCameraComponent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = component.captureBitmap(true) ?: return
        component.updateState { copy(foregroundBitmapReady = ConsumeOnce(bitmap)) }
        component.finishDualCapture()
    }
}
