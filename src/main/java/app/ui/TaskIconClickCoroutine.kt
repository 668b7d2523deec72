package app.ui

/** Opens the tasks panel through the view model when the task icon is clicked. */
class TaskIconClickCoroutine(val scene: AsyncTasksScene, val hostActivity: HostActivity) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        // With no view model the click is ignored.
        scene.panelViewModel()?.showTasksPanel(hostActivity, scene.panelManager)
    }
}
