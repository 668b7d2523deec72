/*
 * Starts avatar thought generation for the view model's current text. It first drops drafts left
 * by a task still running, then asks the server to generate; each refusal maps to an upload-fail
 * reason plus a finish signal. On success it starts generation on the main thread with the
 * progress callback. It then launches a polling job, and a watcher of that job, in the caller's
 * scope.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM
import com.ss.android.ugc.aweme.story.note.draft.IStoryThoughtDraftService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.onAvatarThoughtGenerateStart(
    vm: StoryThoughtAvatarCreationVM,
    onProgress: (Int) -> Unit
) {
    // Drafts are dropped only for a task still in progress with a pending id. The stored draft is
    // also cleared when the current task is that same pending task.
    if (vm.taskStatusLiveData.value == TaskStatus.IN_PROGRESS && vm.pendingTaskIdLiveData.value.isNotNullOrEmpty()) {
        DraftRepository.removeDraftsByTaskIds(listOf(vm.pendingTaskIdLiveData.value.toString()))
        val task = vm.currentTaskLiveData.value
        if (task != null && task.taskId != null && task.taskId == vm.pendingTaskIdLiveData.value) {
            pluggableSpi(IStoryThoughtDraftService::class.java)?.clearDraft(task)
        }
    }

    val thought = vm.thoughtLiveData.value.toString()

    val res = DraftRepository.fetchGenerateResponse(thought)
    if (res == null) {
        vm.uploadFailLiveData.postValue(UploadFailReason.SERVER_FAIL)
        vm.finishLiveData.postValue(true)
    } else if (res.isAllowedByQuota() == false) {
        val info = vm.buildTrackingInfo()
        val isDraft = vm.isDraftMode()
        val params = EventParams()
        params.addAvatarStatus(info.selectedTab, info.selectedStyle)
        params.putString("creation_id", info.creationId)
        params.putInt(if (isDraft) 1 else 0, "is_draft")
        EventTracker.track("generate_avatar_thought_times_limit_toast", params.map)

        vm.uploadFailLiveData.postValue(UploadFailReason.QUOTA_FAIL)
        vm.finishLiveData.postValue(true)
    } else if (res.isAllowedByRateLimit() == false) {
        vm.uploadFailLiveData.postValue(UploadFailReason.THROTTLE_FAIL)
        vm.finishLiveData.postValue(true)
    } else if (res.isAllowedByTnS() == false) {
        vm.uploadFailLiveData.postValue(UploadFailReason.TNS_FAIL)
        vm.finishLiveData.postValue(true)
    } else if (res.status_code != 0) {
        vm.uploadFailLiveData.postValue(UploadFailReason.SERVER_FAIL)
        vm.finishLiveData.postValue(true)
    } else {
        // A successful response without a task id ends here, with no fail reason or finish posted.
        val taskId = res.getTaskId() ?: return
        withContext(Dispatchers.Main) {
            DraftRepository.generateAvatarThought(taskId, onProgress)
        }

        val pollJob = launch {
            vm.pollAvatarThoughtResult(taskId)
        }
        launch {
            vm.watchAvatarThoughtPollJob(pollJob)
        }
    }
}
