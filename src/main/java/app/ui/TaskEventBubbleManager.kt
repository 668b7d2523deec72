/*
 * Singleton view-model-backed registry of TaskEventTrigger entries, matched by taskEventKey or by
 * progress. init runs once and subscribes to task state, which it sends to dispatchTaskEvent as a
 * new add, and to login state, which triggers a login check. dispatchTaskEvent tells three timer
 * pendant managers about the key and then posts dispatch on the first matching trigger.
 * canShowBubble and isTaskReady scan the list in order and use only the first match. clearAll
 * resets the services and empties the list.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.TaskEvent
import com.bytedance.touchpoint.api.service.IInteractiveService
import com.bytedance.touchpoint.api.service.IMultiDomainService
import com.bytedance.touchpoint.api.service.IWatchVideoService
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.core.pendant.feed.FeedTimerPendantManger
import com.bytedance.touchpoint.core.pendant.feed.lite.LiteFeedTimerPendantManger
import com.bytedance.touchpoint.core.shortdrama.ShortDramaTimerPendantManager
import com.bytedance.touchpoint.core.viewmodel.TaskEventVM
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object TaskEventBubbleManager : BaseBubbleVM() {
    private val pendingEvents = mutableListOf<TaskEventTrigger>()
    private val showersById = mutableMapOf<Int, TouchPointShower<TaskEvent>>()
    /**
     * Scoped to GlobalViewModelOwner. The viewModel getter and init share this one instance.
     */
    private val viewModelDelegate = TouchPointViewModelLazy(
        TaskEventVM::class,
        null,
        ViewModelKeyFactory(),
        ViewModelOwners.producerOf(GlobalViewModelOwner),
        FactoryProducers.of(GlobalViewModelOwner as? HasDefaultViewModelProviderFactory),
        TaskEventVMFactory(),
        null,
        null,
        null,
    )
    /**
     * Set before the observers are registered, so later init calls return at once and the
     * observers are added only once.
     */
    private var initialized = false

    override val viewModel: BaseTouchPointDataVM
        get() = viewModelDelegate.value

    fun init() {
        if (initialized) return
        initialized = true

        viewModelDelegate.value.observeState(
            prop = TaskStateProperty,
            onError = null,
            onSuccess = { taskName: String ->
                dispatchTaskEvent(taskName, true)
            },
        )

        viewModelDelegate.value.observeState(
            prop = LoginModelProperty,
            onError = DispatcherProvider.emptyCallback(),
        ) {
            // Each login state change calls checkLogin(false) on the data provider.
            viewModelDelegate.value.dataProvider.checkLogin(false)
        }
    }

    @JvmStatic
    fun clearAll() {
        // The task state reset is posted, while the service clears and the list clear happen
        // straight away. So the list is already empty when the reset runs.
        SafeGuardRunner.postSafely(TaskStateResetTask())
        IWatchVideoService.getInstance()?.clear()
        ServiceManager.get().getService(IInteractiveService::class.java).clear()
        ServiceManager.get().getService(IMultiDomainService::class.java).clear()
        pendingEvents.clear()
    }

    @JvmStatic
    fun dispatchTaskEvent(
        taskEventKey: String,
        isNewAdd: Boolean,
    ) {
        // All three managers are told even when the key is empty or no trigger matches.
        FeedTimerPendantManger.instance.onTaskKeyChanged(taskEventKey)
        LiteFeedTimerPendantManger.instance.onTaskKeyChanged(taskEventKey)
        ShortDramaTimerPendantManager.instance.onTaskKeyChanged(taskEventKey)
        if (pendingEvents.isNotEmpty() && taskEventKey.isNotEmpty()) {
            // Only the first trigger with the key is dispatched. Later duplicates are ignored.
            for (task in pendingEvents) {
                if (task.taskEventKey == taskEventKey) {
                    // dispatch runs later with the isNewAdd value captured here.
                    SafeGuardRunner.postSafely {
                        task.dispatch(isNewAdd)
                    }
                    break
                }
            }
        }
    }

    @JvmStatic
    fun removeTaskEvent(taskEventKey: String) {
        if (pendingEvents.isNotEmpty() && taskEventKey.isNotEmpty()) {
            for (task in pendingEvents) {
                if (task.taskEventKey == taskEventKey) {
                    SafeGuardRunner.postSafely {
                        // release is posted but the trigger stays in pendingEvents, so
                        // canShowBubble still finds it and relies on its isValid.
                        task.release()
                    }
                    break
                }
            }
        }
    }

    @JvmStatic
    fun canShowBubble(taskEventKey: String): Boolean {
        if (pendingEvents.isEmpty() || taskEventKey.isEmpty()) return false
        var result = false
        outer@ for (task in pendingEvents) {
            if (task.taskEventKey != taskEventKey) continue
            // If the first match is valid and not showing, the result is true. If that first match
            // is showing, the result is false even when a later entry with the same key would
            // pass.
            result = task.isValid() && !task.isShowing()
            break
        }
        return result
    }

    @JvmStatic
    fun isTaskReady(progress: Int?): Boolean {
        if (progress == null) return false
        var result = false
        outer@ for (task in pendingEvents) {
            // Matches by progress value rather than by key. For example, progress 5 checks
            // isFinished on the first trigger whose progress is 5, and a null progress returns
            // false before the scan.
            if (task.progress != progress) continue
            result = task.isFinished()
            break
        }
        return result
    }
}
