/*
 * Maps a task name to a new feature task instance on every call. Any unlisted name gives null.
 */
package app.ui

object TaskFactory2: TaskFactory {
    override fun create(taskName: String): AbsFeatureTask? {
        when (taskName) {
            "boot" -> return BootModule()
            "performance" -> return PerformanceFeatureTask()
            "bytebench" -> return ByteBenchFeatureTask()
            "video" -> return PlayFeatureProvider()
            "scene" -> return SceneFeatureProvider()
        }
        return null
    }
}
