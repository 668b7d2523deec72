/*
 * Does nothing while recording. In lazy mode it marks the effect panel as preparing through
 * ArtistAccess, when the container has it; otherwise it resets the lighting control progress
 * state, all inside a trace.
 */
package app.ui

internal fun AudioComponent.skipAigcLoad() {
    TraceLogger.begin("SkipAIGCLoadComponent@d3a7.onCreate\$5\$1")
    if (!recordControlApi.isRecording().value) {
        if (lazyControlProgressConfig.isLazy) {
            if (diContainer.has(ArtistAccess::class.java)) {
                whenReadyOrThrowInternal(diContainer, ArtistAccess::class.java) {
                    it.applyState { EffectPanelInitActions.MarkPrepare }
                }
            }
        } else {
            lightingRecordControlApi?.applyState { ControlProgressInitActions.ResetState("", null) }
        }
    }
    TraceLogger.end("SkipAIGCLoadComponent@d3a7.onCreate\$5\$1")
}
