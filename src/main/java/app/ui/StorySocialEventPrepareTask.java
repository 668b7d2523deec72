/*
 * Task5 specialization for StorySocialEventPrepareData that exposes a stored key, a timeout and a
 * body, and enriches each result with the data's preload flag.
 */
package app.ui;

import X._03KS;

import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData;

import kotlin.jvm.functions.Function2;

/**
 * Create-story event sticker preparation task.
 */

public class StorySocialEventPrepareTask extends Task5<StorySocialEventPrepareData> {
    public final TaskKey2 key;
    public final Long timeoutMs;
    public final Function2<TaskPayload<StorySocialEventPrepareData>, _03KS<? super TaskEvent2>, Object> prepareBlock;

    @Override
    public final TaskKey2 getKey() {
        return this.key;
    }

    @Override
    public final Function2<TaskPayload<StorySocialEventPrepareData>, _03KS<? super TaskEvent2>, Object> getBody() {
        return this.prepareBlock;
    }

    @Override
    public final Long getTimeoutMs() {
        return this.timeoutMs;
    }

    /**
     * Builds the base result, then sets its preload from the data's performance metadata,
     * defaulting to false when none exists. The data argument must be non-null because it is
     * dereferenced.
     */
    @Override
    public final TaskEvent2 createResult(StorySocialEventPrepareData storySocialEventPrepareData, TaskState4 state, Integer errorCode) {
        TaskEvent2 result = super.createResult(storySocialEventPrepareData, state, errorCode);
        StickerPerformanceMetaData performanceMetaData = storySocialEventPrepareData.getPerformanceMetaData();
        result.preload = performanceMetaData != null ? performanceMetaData.isPreload() : false;
        return result;
    }

    /**
     * Both timeoutMs and prepareBlock are final and set to null here, the only constructor. So
     * getTimeoutMs and getBody return null for every instance, and the same key is both passed to
     * the base class and stored.
     */
    public StorySocialEventPrepareTask(TaskKey2 taskKey) {
        super(taskKey, null, null);
        this.key = taskKey;
        this.timeoutMs = null;
        this.prepareBlock = null;
    }
}
