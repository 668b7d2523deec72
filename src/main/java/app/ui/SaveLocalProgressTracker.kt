/*
 * Turns save-local listener events into a SaveLocalState flow, showing progress only for the flow
 * id held by the bound creative model. bind must run first: it stores the model and the navigation
 * check, registers with the publish service against the lifecycle and resets the state. While
 * isNavigating returns true, every callback is ignored.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import kotlinx.coroutines.flow.MutableStateFlow

class SaveLocalProgressTracker : SaveLocalListener {

    private var creativeModel: CreativeModel? = null
    private var isNavigating: () -> Boolean = { false }

    val progressState = MutableStateFlow(SaveLocalState(0, false))

    fun bind(
        lifecycle: Lifecycle,
        creativeModel: CreativeModel?,
        isNavigating: () -> Boolean
    ) {
        this.creativeModel = creativeModel
        this.isNavigating = isNavigating

        AVServiceProvider.get().publishService.registerSaveLocalListener(lifecycle, this)
        progressState.value = SaveLocalState(0, false)
    }

    override fun onProgressUpdate(progress: Int, flowId: String?) {
        if (isNavigating()) return
        val currentFlowId = creativeModel?.editSaveLocalModel?.flowId
        // With no model the current id is null, so only a null flowId counts as a match; any other
        // id resets the state to hidden 0.
        if (currentFlowId == flowId) {
            creativeModel?.editSaveLocalModel?.saveLocalProgress = progress
            progressState.value = SaveLocalState(progress, true)
        } else {
            progressState.value = SaveLocalState(0, false)
        }
    }

    override fun onError(flowId: String?) {
        if (isNavigating()) return
        onProgressUpdate(0, flowId)
    }

    override fun onFinished(flowId: String?) {
        if (isNavigating()) return
        progressState.value = SaveLocalState(0, false)
    }

    override fun onStatusChanged(status: Int?, flowId: String?) {
        if (isNavigating()) return
        // Replays the stored progress. A missing model or a negative value leaves the state
        // unchanged.
        val current = creativeModel?.editSaveLocalModel?.saveLocalProgress ?: return
        if (current < 0) return
        onProgressUpdate(current, flowId)
    }
}
