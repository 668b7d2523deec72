/*
 * Runs StoryRouteMonitorCoroutine for the host activity on the io dispatcher and suspends until it
 * finishes, between trace begin and end calls.
 */
package app.ui

import kotlinx.coroutines.withContext

class StoryDetailFlattenSuspend(
    private val activity: HostActivity
) {
    suspend fun enableFlatten() {
        TraceSection.begin("StoryDetailFragmentExtKt@9b0f.enableStoryDetailFlattenFragmentHierarchy\$1\$1")
        withContext(CoroutineDispatchers.io) {
            StoryRouteMonitorCoroutine(activity).invoke()
        }
        TraceSection.end("StoryDetailFragmentExtKt@9b0f.enableStoryDetailFlattenFragmentHierarchy\$1\$1")
    }
}
