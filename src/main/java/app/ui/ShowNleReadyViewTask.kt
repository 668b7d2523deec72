/*
 * After a 500 ms suspend, hides the scene's image view if it exists, inside a named trace section.
 */
package app.ui

class ShowNleReadyViewTask(private val scene: SingleImageEditFragment) {
    suspend fun invoke() {
        TraceSection.begin("CommentImageEditPreviewScene@ce71.showNleReadyView\$1\$1")
        DelayHelper.delay(500L)
        // Read after the delay, so it reflects the view at that moment.
        val localImageView = scene.imageView
        if (localImageView != null) {
            ViewHider3.hide(localImageView)
        }
        TraceSection.end("CommentImageEditPreviewScene@ce71.showNleReadyView\$1\$1")
    }
}
