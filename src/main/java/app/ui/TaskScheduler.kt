/*
 * Decides whether a TaskBuilder's action runs now or is downgraded to wait for its stage. With a
 * positive timeout and the guard on, it first counts the tag per name and wraps the action in a
 * CancelTimeoutAction. That wrapper shares an AtomicBoolean with a TimeoutGuardTask posted after
 * the timeout. A delayed task whose stage is not yet finished is then handed to
 * PriorityTaskInvoker and recorded instead of run. The exceptions are start-up stages for new
 * users, which run at once, and NEVER_EXECUTE, which is dropped. Any other task runs immediately.
 */
package app.ui

import Y.ARunnableS89S0100000_4
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object TaskScheduler {
    @JvmStatic
    fun schedule(task: TaskBuilder) {
        var builder = task
        if (builder.timeout > 0L && DowngradeTimeouts.timeoutGuardEnabled.value && ThreadPoolHolder.isWorked()) {
            // An empty tag falls back to the action's class name, or to "UnknownTask" when there
            // is no action.
            val taskName = builder.tag.ifEmpty { builder.action?.javaClass?.name ?: "UnknownTask" }
            val counter = ThreadPoolHolder.taskCounters
                .computeIfAbsent(taskName) { AtomicInteger(0) }
            val count = counter.incrementAndGet()
            // The first schedule of a name keeps it unchanged, and later ones get a count suffix,
            // so the third "Foo" becomes "Foo-3". This also changes the caller's builder, because
            // the tag is set before the copy below.
            builder.tag = if (count > 1) {
                StringBuilderPool.release(StringBuilderPool.obtain().append(taskName).append('-').append(count))
            } else {
                taskName
            }

            val timedOut = AtomicBoolean(false)
            val action = builder.action
            val timeoutGuard = TimeoutGuardTask(timedOut, builder, action)
            if (DowngradeTimeouts.threadAwareTimeout.value) {
                // With thread-aware timeouts, the guard goes to the main handler for main-thread
                // groups and for default-group tasks scheduled from the main looper. All other
                // tasks use the worker handler.
                if (builder.group == ThreadType.MAIN_THREAD.type ||
                    (builder.group == ThreadType.DEFAULT.type && Looper.myLooper() == Looper.getMainLooper())
                ) {
                    ViewUtils2.postDelayed(builder.timeout, ThreadPoolHolder.getMainHandler(), timeoutGuard)
                } else {
                    ViewUtils2.postDelayed(builder.timeout, ThreadPoolHolder.getWorkerHandler(), timeoutGuard)
                }
            } else {
                ViewUtils2.postDelayed(builder.timeout, ThreadPoolHolder.getMainHandler(), timeoutGuard)
            }
            val cancelAction = CancelTimeoutAction(timedOut, timeoutGuard, action)
            // A new builder is made only to swap in the wrapped action; every other field is
            // copied unchanged.
            builder = TaskBuilder(
                builder.stage, builder.delayed, builder.priority, builder.timeout, builder.group,
                builder.tag, cancelAction
            )
        }
        // The invoker is built after the swap, so it sees the timeout-wrapped action.
        val invoker = PriorityTaskInvoker(builder)
        if (ThreadPoolHolder.isWorked() && builder.delayed && DowngradeTimeouts.isOn() &&
            !ThreadPoolHolder.getFinishedScenes().contains(builder.stage) &&
            (DowngradeTimeouts.ignoreDestroyed.value || !ThreadPoolHolder.hasDestroyed)
        ) {
            if (builder.stage == SceneType2.FIRST_VIDEO_SHOW ||
                builder.stage == SceneType2.FIRST_UI_FRAME ||
                builder.stage == SceneType2.START_UP_END
            ) {
                // For new users, start-up stage tasks skip deferral and run on the calling thread.
                if (StrategyApiHolder.getStrategyApi().isNewUser()) {
                    builder.action?.invoke()
                    return
                }
            }
            // NEVER_EXECUTE tasks fall through to the return below without running.
            if (builder.stage != SceneType2.NEVER_EXECUTE) {
                ThreadPoolHolder.initialize()
                invoker.invoke()
                val cleanupRunnable = ARunnableS89S0100000_4(builder, 176)
                ViewUtils2.postToHandler(ThreadPoolHolder.getWorkerHandler(), cleanupRunnable)
                if (builder.tag.isNotEmpty()) {
                    ThreadPoolHolder.downgradedTaskNames.value.add(builder.tag)
                }
                val message = StringBuilderPool.obtain().append("Task is downgraded[no-act], scene is ")
                    .append(builder.stage.name).append(", priority is ")
                val priorityLabel = when (builder.priority) {
                    TaskPriority.HIGH_PRIORITY.type -> "[High]"
                    TaskPriority.TOP_PRIORITY.type -> "[Top]"
                    else -> "[Normal]"
                }
                val classMessage = message.append(priorityLabel).append(", class : ")
                val action = builder.action
                if (action != null) {
                    StringBuilderPool.release(
                        classMessage.append(action.javaClass).append(", timeout is ").append(builder.timeout)
                            .append(", tag : ").append(builder.tag)
                    )
                }
            }
            return
        }
        // Reached when any deferral condition fails, such as the stage already being finished or
        // the builder not being delayed. The action then runs on the calling thread.
        builder.action?.invoke()
        val message = StringBuilderPool.obtain().append("Original logic is triggered, class : ")
        val action = builder.action
        if (action != null) {
            StringBuilderPool.release(
                message.append(action.javaClass).append(", tag : ").append(builder.tag)
                    .append(",downgradeUnit.isDelay : ").append(builder.delayed)
                    .append(", isOn is ").append(DowngradeTimeouts.isOn())
                    .append(", is ").append(builder.stage.name).append(" scene finished : ")
                    .append(ThreadPoolHolder.getFinishedScenes().contains(builder.stage))
                    .append(", hasDestroyed : ").append(ThreadPoolHolder.hasDestroyed)
                    .append(", isWorked() : ").append(ThreadPoolHolder.isWorked())
            )
        }
    }
}
