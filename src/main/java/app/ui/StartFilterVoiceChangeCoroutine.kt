/*
 * Runs startFilterVoiceChangeInner on the IO dispatcher and suspends the caller until the filter
 * pipeline call returns.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startFilterVoiceChange(manager: VoiceChangeManager, listener: VoiceChangeListener, filterName: String, type: Int) {
    withContext(Dispatchers.IO) {
        startFilterVoiceChangeInner(manager, listener, filterName, type)
    }
}
