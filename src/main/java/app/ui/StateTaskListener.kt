/*
 * Handles action guards for AudioRecordPanel. A disabled guard is held with a queued pausePlayback
 * task when the original sound changed, and released otherwise.
 */
package app.ui

class StateTaskListener(private val scene: AudioRecordPanel) : TaskCallback {
    override fun onEffectTask(key: ActionGuard<*>) {
        if (key.enabled) {
            // The enabled guard stays held until prepareRecordCallback invokes this lambda.
            scene.prepareRecordCallback {
                scene.stateHolder.actionGuardRegistry.release(key)
            }
        } else {
            if (scene.hasOriginalSoundChanged()) {
                key.cancelProgress()
                key.tasks += {
                    scene.pausePlayback()
                }
            } else {
                scene.stateHolder.actionGuardRegistry.release(key)
            }
        }
    }
}
