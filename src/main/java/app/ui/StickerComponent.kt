/*
 * Drives the PlayerHandle of a PlaybackSceneContainer, built from parentScene through sceneHolder.
 * showCountdown starts the handle with 3, the seconds and true, onCountdownEnd stops it, and
 * isRecording reports whether it is playing.
 */
package app.ui

class StickerComponent(
    @get:JvmName("getParentScene") val parentScene: SceneHost6,
    override val diContainer: DiContainer
) : BaseComponent2(), SlowMotionRecordingView, DiContainerOwner {

    override val apiComponent: ApiComponent get() = this

    val sceneHolder = LazyFactory2.create { PlaybackSceneContainer(parentScene) }
    private val scene by sceneHolder

    companion object

    fun asApiComponent(): SlowMotionRecordingView = this

    override fun onCountdownEnd() {
        scene.controller.stop()
    }

    override fun isRecording(): Boolean {
        return scene.controller.isPlaying()
    }

    override fun showCountdown(seconds: Int) {
        scene.controller.start(3, seconds, true)
    }
}
