/*
 * Turns creation task updates into UI callbacks for one task. handleTask maps STARTED updates of
 * known steps through the scorer onto the progress stream. It then re-subscribes the callback to
 * that stream on the main scheduler. cancelLive stops that flow and reports failure, and
 * restoreDraft finds the matching draft and reports it. Both suspend methods cancel the pending
 * emit job first and call back on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoMiddleFragment
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.AccountService

class TaskProgressObserver(
    val taskId: String,
    var param: String,
    val scope: CoroutineScope,
    restoreCallback: AILivePhotoMiddleFragment,
    val livePhotoMode: Boolean,
) {
    val manager: ICreationAsyncTaskManager? by lazy {
        Moss.getService(ICreationAsyncTaskManager::class.java)
    }

    val stateHolder by lazy {
        RetryProbe(this)
    }

    val stateStore by lazy {
        PriorityState(scope)
    }

    /**
     * The fragment passed in must itself be a RestoreCallback for this assignment to compile.
     */
    val restoreCallback: RestoreCallback = restoreCallback
    var subscription: SubscriptionHandle? = null
    var pendingJob: Job? = null

    fun handleTask(info: CreationAsyncTaskInfo) {
        val priority = stateStore
        // Example: step SERVER gives 2 > -1 and passes. An unlisted step gives -1 > -1 and emits
        // nothing, though the re-subscribe below still runs.
        if (PriorityState.priorityOf(info.step) > PriorityState.priorityOf(priority.priorityKey)) {
            if (info.status == "STARTED") {
                if (info.step == "DOWNLOAD") {
                    if (info.step == "DOWNLOAD") {
                        priority.job?.cancel(null)
                        // DOWNLOAD emits from a coroutine in the state's scope, replacing any
                        // earlier one, while other steps cancel that job and emit right here.
                        priority.job = priority.scope.launch {
                            priority.priorityEvents.onNext(priority.priorityMapper.map(info, 0))
                        }
                    }
                } else {
                    priority.job?.cancel(null)
                    priority.job = null
                    val mappedPriority = priority.priorityMapper.map(info, 0)
                    priority.priorityEvents.onNext(mappedPriority)
                }
            }
        }
        if (info.step == "DOWNLOAD") {
            val paramKey = info.param
            // param changes only for DOWNLOAD updates whose value passes the check.
            if (ParamChecker.isValid(paramKey)) {
                param = paramKey
            }
        }

        val store = stateStore
        val loader: ObservableData<Int> = store.priorityEvents
        // Disposing first leaves at most one subscription forwarding progress, however often
        // handleTask runs.
        subscription?.dispose()
        subscription = ObservableWrapper(loader)
            .observeOn(MainScheduler.get())
            .subscribe { progress -> restoreCallback.onProgressUpdate(progress) }
    }

    suspend fun cancelLive(info: CreationAsyncTaskInfo) {
        val store = stateStore
        store.job?.cancel(null)
        store.job = null
        val current = subscription
        // The disposed handle stays in subscription, and the next handleTask disposes it again
        // before replacing it.
        if (current != null && !current.isDisposed) {
            current.dispose()
        }
        withContext(Dispatchers.Main) { restoreCallback.onTaskFailed(info) }
    }

    suspend fun restoreDraft(info: CreationAsyncTaskInfo) {
        val store = stateStore
        store.job?.cancel(null)
        store.job = null
        val draft = if (livePhotoMode) {
            val taskId = info.taskId
            val currentDraft = AccountService.instance.draftManager().currentDraft()
            // In live photo mode only the open draft counts, and only if its live photo task id
            // matches. Otherwise null is reported.
            if (currentDraft == null || currentDraft.creativeInfo.aiLivePhotoModel.taskId != taskId) {
                null
            } else {
                currentDraft
            }
        } else {
            ServiceLocator.get().draftService().draftRepository().query(
                DraftQueryParams(
                    CreativeInfo(
                        info.creationId,
                        0,
                        null
                    ),
                    currentUser = false
                )
            )
        }
        withContext(Dispatchers.Main) {
            restoreCallback.onDraftRestored(draft)
        }
    }
}
