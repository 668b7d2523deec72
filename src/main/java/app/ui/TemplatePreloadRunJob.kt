/*
 * Runs TemplatePreloadRunner for path and scene on the IO dispatcher only when the repository
 * reports path as preloaded. Otherwise it returns at once.
 */
package app.ui

class TemplatePreloadRunJob(
    private val repository: MvTemplateRepository,
    private val path: String,
    private val scene: SceneTaskRunnable,
) {
    suspend fun run() {
        TraceSection.begin("TemplateNewPreloadTask@abef.run$1$1")
        if (!repository.isPreloaded(path)) {
            // The early return must close the trace section itself, because the end call at the
            // bottom is skipped.
            TraceSection.end("TemplateNewPreloadTask@abef.run$1$1")
            return
        }
        val mainDispatcher = DispatcherHolder.main
        val dispatcher = IoDispatcher.instance
        val runner = TemplatePreloadRunner(repository, path, scene, null)
        CoroutineLauncher.withContext(dispatcher, runner)
        TraceSection.end("TemplateNewPreloadTask@abef.run$1$1")
    }
}
