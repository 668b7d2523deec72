/*
 * Answers ScheduleStatus queries from the publish session and scheduler held in
 * AnalyticsReporterKt. It keeps no state, so each call reads the current values.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.story.SimplePublishModel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class StoryDataSourceImpl implements ScheduleStatus {
    public StoryDataSourceImpl() {
    }

    @Override
    public boolean isEnabled() {
        return AnalyticsReporterKt.getPublishSession().session.enabled;
    }

    @Override
    public String getScheduleId() {
        SimplePublishModel publishModel;
        // Only the first task counts. The result is null when the task list is missing or empty,
        // or when the first task has no publish model.
        CopyOnWriteArrayList<StoryPublishScheduleInfo> tasks = AnalyticsReporterKt.publishScheduler.tasks;
        if (tasks == null) {
            return null;
        }
        StoryPublishScheduleInfo myStory = ListUtils10.firstOrNull(tasks);
        if (myStory == null || (publishModel = myStory.publishModel) == null) {
            return null;
        }
        return publishModel.getCreationId();
    }

    @Override
    public boolean isScheduled() {
        return AnalyticsReporterKt.getPublishSession().session.pending.get();
    }

    @Override
    public boolean isPaused() {
        return AnalyticsReporterKt.hasPendingPublish();
    }
}
