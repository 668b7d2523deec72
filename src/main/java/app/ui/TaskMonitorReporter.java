/*
 * Flattens a task outcome and the prepare data's entry parameters into one tracked event; nothing
 * is sent unless the monitor flag is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;

/**
 * Reports create-story event prepare task results to the monitor, when enabled.
 */
public final class TaskMonitorReporter {
    public static final TaskMonitorReporter INSTANCE = new TaskMonitorReporter();

    /**
     * taskEvent2, its task, and the data's enter-edit parameter and mob data must all be non-null,
     * since each is dereferenced without a check.
     */
    public static void reportPrepareResult(TaskEvent2 taskEvent2, StorySocialEventPrepareData storySocialEventPrepareData) {
        if (!((Boolean) SocialFlags.monitorEnabled.getValue()).booleanValue()) {
            return;
        }
        EventParams3 eventParams = new EventParams3();
        eventParams.putSanitized("task_name", taskEvent2.task.name);
        // putSanitized takes the key first, while putValue, putObject and putLong take the value
        // first.
        eventParams.putValue(storySocialEventPrepareData.getEnterEditParam().getCelebrationType(), "celebration_type");
        StickerPerformanceMetaData performanceMetaData = storySocialEventPrepareData.getPerformanceMetaData();
        // Missing performance metadata yields null for both flow_id and sub_type.
        eventParams.putSanitized("flow_id", performanceMetaData != null ? performanceMetaData.getFlowId() : null);
        StickerPerformanceMetaData performanceMetaData2 = storySocialEventPrepareData.getPerformanceMetaData();
        eventParams.putObject(performanceMetaData2 != null ? Integer.valueOf(performanceMetaData2.getSubType()) : null, "sub_type");
        eventParams.putSanitized("enter_method", storySocialEventPrepareData.getEnterEditParam().getMobData().getEnterMethod());
        // Only SUCCESS reports "1"; FAILED, RUNNING, PENDING or a null state all report "0".
        eventParams.putSanitized("is_success", taskEvent2.state == TaskState4.SUCCESS ? "1" : "0");
        eventParams.putLong(taskEvent2.duration, "duration");
        eventParams.putObject(taskEvent2.hitPreload, "is_hit_preload");
        eventParams.putValue(taskEvent2.hitKevaCache, "is_hit_keva_cache");
        eventParams.putObject(taskEvent2.preload, "is_preload");
        eventParams.putObject(taskEvent2.errorCode, "error_code");
        Throwable e = taskEvent2.error;
        // error_msg is null when there is no error, and also when the error carries no message.
        eventParams.putSanitized("error_msg", e != null ? e.getMessage() : null);
        EventLogger13.trackEventAll("create_story_event_post_prepare_monitor", eventParams.params);
    }
}
