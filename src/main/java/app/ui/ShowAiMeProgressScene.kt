/*
 * Pushes each progress value from the background provider into the scene; without a provider,
 * nothing happens.
 */
package app.ui

class ShowAiMeProgressScene(private val scene: EffectStickerScene) {

    suspend fun perform() {
        scene.backgroundProvider?.eventFlow()?.collect { progress ->
            scene.updateProgress(progress)
        }
    }
}
