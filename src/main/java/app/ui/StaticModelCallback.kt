/*
 * Forwards a finished session's owner scene, playback controller and static-model flag to a task
 * run through UiThreadRunner; dismissal does nothing.
 */
package app.ui

import kotlin.jvm.internal.AwS86S0210000_8

class StaticModelCallback(val owner: ImageEditItemScene) : EditCallback {
    override fun onFinished(session: EditorSession, action: String) {
        val target = owner
        val playbackController = session.session.getPlaybackController()
        // Exact, case-sensitive match; any other action passes false.
        val isStaticModel = action == "static_model"
        UiThreadRunner.run(AwS86S0210000_8(target, isStaticModel, playbackController, 1))
    }

    override fun onDismissed() {}
}
