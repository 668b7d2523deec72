/*
 * Copies a saved StoryThoughtDraft into the creation view model's LiveData fields: text and
 * extras, task id, avatar URLs and URI, a background index, and enum values decoded from the
 * stored privacy and task-status integers, while hiding the prompt. The draft is taken from the
 * shared $draftData holder only when invokeSuspend runs, so it must be filled before then. The
 * decoded task status picks the avatar mode and, for an in-progress task, starts a new polling
 * job.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

import X._01Dh;
import X._03KS;
import X._07td;
import X._0mlP;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM$init$1$3", f = "StoryThoughtAvatarCreationVM.kt", l = {}, m = "invokeSuspend")
public final class TaskResultSyncContinuation extends _0mlP implements Function2 {

    // Shared holder whose element is read when invokeSuspend runs; a null element fails at the
    // first draft getter.
    public final _01Dh<StoryThoughtDraft> $draftData;
    public final StoryThoughtAvatarCreationVM viewModel;

    public TaskResultSyncContinuation(StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM, _01Dh<StoryThoughtDraft> objectRef, _03KS<? super TaskResultSyncContinuation> continuation) {
        super(2, (_03KS) continuation);
        this.viewModel = storyThoughtAvatarCreationVM;
        this.$draftData = objectRef;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Builds a fresh instance over the same view model and draft holder; the incoming obj is
        // ignored.
        return (_03KS<Unit>) (_03KS) new TaskResultSyncContinuation(this.viewModel, this.$draftData, (_03KS) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each invocation runs on a new instance started with Unit, so no state carries over
        // between runs.
        return ((TaskResultSyncContinuation) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PrivacyLevel2 privacyLevel;
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.init$1$3");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM = this.viewModel;
        StoryThoughtDraft storyThoughtDraft = this.$draftData.element;
        storyThoughtAvatarCreationVM.currentTaskLiveData.setValue(storyThoughtDraft);
        storyThoughtAvatarCreationVM.textLiveData.setValue(storyThoughtDraft.getText());
        storyThoughtAvatarCreationVM.textExtrasLiveData.setValue(storyThoughtDraft.getTextExtras());
        storyThoughtAvatarCreationVM.promptVisibleLiveData.setValue(Boolean.FALSE);
        // The index is read back from currentTaskLiveData, just set to this draft, and a negative
        // or missing value becomes 0; e.g. -1 gives 0 while 3 stays 3.
        StoryThoughtDraft storyThoughtDraft2 = (StoryThoughtDraft) storyThoughtAvatarCreationVM.currentTaskLiveData.getValue();
        storyThoughtAvatarCreationVM.backgroundIndexLiveData.setValue(Integer.valueOf(storyThoughtDraft2 != null && storyThoughtDraft2.getBackgroundIndex() >= 0 ? storyThoughtDraft2.getBackgroundIndex() : 0));
        LiveData<PrivacyLevel2> liveData = storyThoughtAvatarCreationVM.privacyLiveData;
        PrivacyPermissionCompanion privacyPermissionCompanion = PrivacyLevel2.Companion;
        int privacyPermission = storyThoughtDraft.getPrivacyPermission();
        privacyPermissionCompanion.getClass();
        // Falls back to EVERYONE when no privacy level matches the stored value.
        PrivacyLevel2[] privacyLevel2ArrValues = PrivacyLevel2.values();
        int length = privacyLevel2ArrValues.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                privacyLevel = PrivacyLevel2.EVERYONE;
                break;
            }
            privacyLevel = privacyLevel2ArrValues[i];
            if (privacyLevel.getValue() == privacyPermission) {
                break;
            }
            i++;
        }
        liveData.setValue(privacyLevel);
        storyThoughtAvatarCreationVM.taskIdLiveData.setValue(storyThoughtDraft.getTaskId());
        LiveData<List<String>> liveData2 = storyThoughtAvatarCreationVM.avatarUrlsLiveData;
        List<String> avatarUrls = storyThoughtDraft.getAvatarUrls();
        // A null URL list is replaced with the empty list so observers never receive null.
        if (avatarUrls == null) {
            avatarUrls = EmptyList2.INSTANCE;
        }
        liveData2.setValue(avatarUrls);
        LiveData<String> liveData3 = storyThoughtAvatarCreationVM.avatarUriLiveData;
        String avatarUri = storyThoughtDraft.getAvatarUri();
        // Likewise a null URI is stored as an empty string.
        if (avatarUri == null) {
            avatarUri = "";
        }
        liveData3.setValue(avatarUri);
        TaskStatusCompanion taskStatusCompanion = TaskStatus9.Companion;
        int taskStatus = storyThoughtDraft.getTaskStatus();
        taskStatusCompanion.getClass();
        TaskStatus9 status = TaskStatusCompanion.findByValue(taskStatus);
        AvatarBackgroundStatus statusAvatarBackgroundStatus;
        // IN_PROGRESS and FINISHED both show the generated avatar; every other status falls back
        // to the social avatar.
        switch (status) {
            case IN_PROGRESS:
            case FINISHED:
                statusAvatarBackgroundStatus = AvatarBackgroundStatus.GENERATED_AVATAR;
                break;
            default:
                statusAvatarBackgroundStatus = AvatarBackgroundStatus.SOCIAL_AVATAR;
                break;
        }
        // Avatar status is published before task status, so observers of the task status find the
        // matching avatar mode already set.
        storyThoughtAvatarCreationVM.avatarStatusLiveData.setValue(statusAvatarBackgroundStatus);
        storyThoughtAvatarCreationVM.taskStatusLiveData.setValue(status);
        if (status == TaskStatus9.IN_PROGRESS) {
            // Restarts polling for the task that is still being generated.
            String taskId = storyThoughtDraft.getTaskId();
            // A null generationJob is skipped; otherwise the previous job receives LIZ(null)
            // before the field is overwritten.
            JobSupport job = storyThoughtAvatarCreationVM.generationJob;
            if (job != null) {
                job.LIZ(null);
            }
            // The new polling job runs in the view model's scope on the IO dispatcher and is kept
            // in generationJob for the next replacement.
            storyThoughtAvatarCreationVM.generationJob = CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(storyThoughtAvatarCreationVM), CoroutineDispatchers.ioDispatcher, null, new DraftPollingSuspend(storyThoughtAvatarCreationVM, taskId, null), 2);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.init$1$3");
        return unit;
    }
}
