/*
 * Moves file voice change processing onto the IO dispatcher and suspends the caller until
 * startFileVoiceChangeInner returns.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startFileVoiceChange(manager: VoiceChangeManager, source: String, animationController: ProgressAnimationController, listener: VoiceChangeListener, type: Int) {
    withContext(Dispatchers.IO) {
        startFileVoiceChangeInner(manager, source, animationController, listener, type)
    }
}
