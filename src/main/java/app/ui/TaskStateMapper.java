/*
 * Synchronously asks the avatar service for the SOCIAL task status and turns it into an
 * AvatarTaskProgress. It maps the service status type onto TaskStateType, fills AvatarTaskParams
 * from the optional quota and path mode, and clamps the count limit. A null progress or count
 * limit becomes zero, and a null quota or path mode leaves those params null.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.IAIGCAvatarService;

import java.util.concurrent.Callable;

public final class TaskStateMapper<V> implements Callable {
    public static final TaskStateMapper INSTANCE = new TaskStateMapper();

    public TaskStateMapper() {
    }

    @Override
    public final Object call() {
        TraceLogger.begin("ProfileAigcMainActivity@7481.onCreate$4$1");
        AvatarTaskStatus taskStatus = ((IAIGCAvatarService) AvatarServiceHolder.serviceLazy.getValue()).getAvatarResult(AigcSource.SOCIAL);
        int logLevel = LogConfig.level;
        // Formats the status into a pooled builder, then hands the builder back through release.
        StringBuilderPool.release(StringBuilderPool.acquire().append("current task status: ").append(taskStatus));

        Integer countLimit = taskStatus.countLimit;

        TaskStateType state;

        // Each service status has exactly one target state; any value not listed throws
        // NoWhenBranchMatchedException.
        switch (taskStatus.statusType) {
            case IN_PROGRESS:
                state = TaskStateType.GENERATING;
                break;
            case WAITING:
                state = TaskStateType.IN_QUEUE;
                break;
            case SUCCESS:
                state = TaskStateType.SUCCESSFUL;
                break;
            case FAIL:
                state = TaskStateType.FAILED;
                break;
            case NONE:
                state = TaskStateType.IDLE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // A null percentage counts as zero progress.
        int progressValue = taskStatus.progressPercent != null ? taskStatus.progressPercent : 0;

        AvatarTaskParams params = new AvatarTaskParams();
        params.setAvatarUris(taskStatus.quota != null ? taskStatus.quota.avatarUris : null);
        params.setRemainingQuota(taskStatus.quota != null ? taskStatus.quota.remainingQuota : null);
        params.setTaskId(taskStatus.quota != null ? taskStatus.quota.taskId : null);
        params.setPathMode(taskStatus.pathMode != null ? params.getPathMode(taskStatus.pathMode) : null);

        int result;

        if (countLimit != null) {
            int count = countLimit;
            // Caps the limit at 40, so 25 stays 25 and 55 becomes 40; a null limit gives 0.
            result = count > 40 ? 40 : count;
        } else {
            result = 0;
        }

        AvatarTaskProgress progressResult = new AvatarTaskProgress(state, progressValue, params, result);
        TraceLogger.end("ProfileAigcMainActivity@7481.onCreate$4$1");
        return progressResult;
    }
}
