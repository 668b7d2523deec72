/*
 * Handles the response to a feed task-info load. It stores the returned task infos in
 * FeedIncentiveTaskManager and then looks for the first task item of type 1. The load counts as
 * successful only when that item exists and isValid returns true. Each outcome is reported once
 * through IncentiveTaskReporter under the tag given at construction. The callback then receives
 * true or false.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaskUpdateCallback extends LambdaBase implements Function2 {
    public final long startTime;
    public final String tag;
    public final long requestTimestamp;
    public final Function1<Boolean, Unit> callback;
    public final String source;

    @Override
    public final Object invoke(final Object rawRequestId, final Object rawData) {
        final String requestId = (String) rawRequestId;
        final TaskInfoResponse.Data data = (TaskInfoResponse.Data) rawData;
        // setTasks rebuilds taskItems from this response, and a null list is passed when data or
        // userTaskInfo is missing; the search below reads the rebuilt items.
        FeedIncentiveTaskManager.setTasks((List<TaskInfo>)((data != null && data.userTaskInfo != null) ? data.userTaskInfo.taskInfos : null));
        final Iterator<RevenueTask> iterator = FeedIncentiveTaskManager.taskItems.iterator();

        // First task item of type 1, or null
        Object next;
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (((RevenueTask)next).getTaskType() != 1);

        final RevenueTask revenueTask = (RevenueTask)next;

        String FeedIncentiveTask_tag = "";
        if (revenueTask != null && revenueTask.isValid()) {
            // isLoading is set to true in both branches, not only on success.
            FeedIncentiveTaskManager.isLoading.set(true);
            final String feedIncentiveTask_loadUserTaskInfo_tag = this.tag;
            final long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            final long timestamp = this.requestTimestamp;
            final String extraFirst = "";
            final String extraSecond = "";
            // The source string goes both into the report's third extra field and into
            // resolveTaskInfoResult below.
            final String extraThird = this.source;

            boolean showWidgetEntry = false;
            if (data != null && data.widgetInfo != null) {
                showWidgetEntry = data.widgetInfo.showWidgetEntry;
            }

            boolean isNullOrEmpty = false;
            // Unlike the success test, this reflects the raw response: it is true for null data, a
            // missing userTaskInfo, or an empty task list.
            if (data == null || (data.userTaskInfo == null || data.userTaskInfo.taskInfos == null || data.userTaskInfo.taskInfos.isEmpty())) {
                isNullOrEmpty = true;
            }

            // When the response has no monitor tag, the empty string is reported rather than null.
            String monitorTag = FeedIncentiveTask_tag;
            if (data != null && data.monitorTag != null) {
                monitorTag = data.monitorTag;
            }


            final int result = FeedIncentiveTaskManager.resolveTaskInfoResult(extraThird);

            // The attempt count is always reported as 0 here. The eleventh argument is true on
            // success and false in the failure branch.
            IncentiveTaskReporter.reportTaskInfoResult(
                    feedIncentiveTask_loadUserTaskInfo_tag,
                    true,
                    elapsed,
                    0,
                    timestamp,
                    requestId,
                    -2,
                    0,
                    showWidgetEntry,
                    isNullOrEmpty,
                    true,
                    monitorTag,
                    extraFirst,
                    extraSecond,
                    extraThird,
                    false,
                    result
            );

            // lastData is replaced only on success, so a failed load leaves the previous response
            // in place.
            FeedIncentiveTaskManager.lastData = data;
            // The callback runs last, after the tasks, loading flag, report and lastData have been
            // updated.
            this.callback.invoke(true);
        } else {
            FeedIncentiveTaskManager.isLoading.set(true);

            final String feedIncentiveTask_loadUserTaskInfo_tag = this.tag;
            final long elapsed = SystemClock.elapsedRealtime() - this.startTime;
            final long timestamp = this.requestTimestamp;
            final String extraFirst = "";
            final String extraSecond = "";
            final String extraThird = this.source;

            boolean showWidgetEntry = false;
            if (data != null && data.widgetInfo != null) {
                showWidgetEntry = data.widgetInfo.showWidgetEntry;
            }

            boolean isNullOrEmpty = false;
            if (data == null || (data.userTaskInfo == null || data.userTaskInfo.taskInfos == null || data.userTaskInfo.taskInfos.isEmpty())) {
                isNullOrEmpty = true;
            }

            String monitorTag = FeedIncentiveTask_tag;
            if (data != null && data.monitorTag != null) {
                monitorTag = data.monitorTag;
            }
            
            final int result = FeedIncentiveTaskManager.resolveTaskInfoResult(extraThird);

            IncentiveTaskReporter.reportTaskInfoResult(
                    feedIncentiveTask_loadUserTaskInfo_tag,
                    true,
                    elapsed,
                    0,
                    timestamp,
                    requestId,
                    -2,
                    0,
                    showWidgetEntry,
                    isNullOrEmpty,
                    false,
                    monitorTag,
                    extraFirst,
                    extraSecond,
                    extraThird,
                    false,
                    result
            );

            // On failure the callback gets false, and lastData keeps whatever it held before.
            this.callback.invoke(false);
        }

        return Unit.INSTANCE;
    }

    public TaskUpdateCallback(final long startTime, final long requestTimestamp, final String tag, final String source, final Function1 callback) {
        // The value 2 matches the two arguments invoke takes.
        super(2);
        this.startTime = startTime;
        this.requestTimestamp = requestTimestamp;
        this.tag = tag;
        this.source = source;
        this.callback = callback;
    }
}
