/*
 * A P1, non-async task that is never reported ready. When run, it posts work to the main thread
 * with zero delay, and that work calls onScenePreInflate and then onScenePreCreateView for the
 * wrapped scene.
 */
package app.ui

import com.bytedance.scene.Scene

class SceneTaskRunnable(
    scene: AbstractScene,
    val diContainer: DiContainer,
    val sceneName: String,
) : PriorityTask4 {
    val scene: Scene = scene

    override val priority: TaskPriority9
        get() = TaskPriority9.P1
    override val isAsync: Boolean
        get() = false
    override val isReady: Boolean
        get() = false

    override fun run() {
        MainThreadExecutor.postDelayed(0L) { ->
            onScenePreInflate(
                scene,
                null,
            )
            onScenePreCreateView(
                scene,
                null,
            )
        }
    }
}
