/*
 * Applies a named voice filter by feeding the manager's effect pipeline its own source.
 */
package app.ui

internal suspend fun startFilterVoiceChangeInner(manager: VoiceChangeManager, listener: VoiceChangeListener, filterName: String, type: Int) {
    val pipeline = manager.pipeline.value as EffectPipeline
    pipeline.process(
        pipeline.source(),
        VoiceFilterParams(listener, filterName, type, manager),
    )
}
