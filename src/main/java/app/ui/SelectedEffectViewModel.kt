/*
 * Tracks the download state of whichever effect is currently selected. The init block mirrors
 * every effect from effectFlow into selectedEffect. Download callbacks turn start, progress,
 * success and error into a ProgressState through updateState, which applies it only to the
 * selected effect's resource. The interceptor hooks reset the state to IdleState, and
 * matchesRequest accepts every request.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.math.max

class SelectedEffectViewModel(
    effectFlow: FlowSource3<Effect>,
    scope: CoroutineContextHolder
) : AbstractEffectInterceptor<Unit>(), EffectDownloadListener8 {

    /**
     * Holds the latest effect from effectFlow, or null after clearCachedEffect; updateState checks
     * callbacks against it.
     */
    val selectedEffect = MutableState<Effect?>(null)
    val downloadStateFlow = MutableState<ProgressState>(IdleState)
    val downloadFlow: FlowSource2<ProgressState> =
        FlowUtils.asFlow(downloadStateFlow)

    init {
        CoroutineLauncher6.launch(scope) {
            TraceLogger.begin("SelectedEffectPackageDownloadListener@70.<init>\$1")
            effectFlow.collect { effect -> selectedEffect.setValue(effect) }
            TraceLogger.end("SelectedEffectPackageDownloadListener@70.<init>\$1")
        }
    }

    override fun matchesRequest(request: ComponentRequest): Boolean {
        return true
    }

    /**
     * Each dispatch starts from IdleState, so progress from an earlier request is not shown for
     * the new one.
     */
    override fun beforeDispatch() {
        downloadStateFlow.setValue(IdleState)
    }

    override fun onSuccess(effect: Effect?) {
        // A null effect cannot be matched to the selection, so the callback is dropped; the other
        // three callbacks do the same.
        effect ?: return
        updateState(effect, IdleState)
    }

    override fun onStart(effect: Effect?) {
        effect ?: return
        // A start maps to progress 0, but because updateState keeps the larger value, an existing
        // InProgressState2(50) stays at 50.
        updateState(effect, InProgressState2(0))
    }

    override fun onError(effect: Effect?, exception: ExceptionResult) {
        effect ?: return
        updateState(effect, ErrorState)
    }

    override fun onProgress2(progress: Int, effect: Effect?) {
        effect ?: return
        updateState(effect, InProgressState2(progress))
    }

    fun updateState(effect: Effect, progressState: ProgressState) {
        val currentSelectedEffect = selectedEffect.getValue()
        // Callbacks for an effect whose resourceId differs from the selected one leave the state
        // untouched.
        if (currentSelectedEffect?.resourceId == effect.resourceId) {
            val oldState = downloadStateFlow.getValue()
            // Between two in-progress states the larger wins: an old 60 with a new 40 keeps 60,
            // while a new 80 gives 80. Any other state replaces the old one outright.
            val newState = if (oldState is InProgressState2 && progressState is InProgressState2) {
                InProgressState2(max(progressState.progress, oldState.progress))
            } else {
                progressState
            }
            downloadStateFlow.setValue(newState)
        }
    }

    override fun finishPassThrough() {
        downloadStateFlow.setValue(IdleState)
    }

    override fun bindResult(result: StickerHandleResult<Unit>?, request: ComponentRequest) {
        downloadStateFlow.setValue(IdleState)
    }

    /**
     * Besides resetting the progress, this clears the selection until effectFlow emits again.
     */
    override fun clearCachedEffect() {
        selectedEffect.setValue(null)
        downloadStateFlow.setValue(IdleState)
    }
}
