/*
 * Deletes the files named by the keys of the task map, but only those keys that also appear in the
 * deferred task list. Map values are never read. The job has no suspension points and returns
 * Unit. invoke runs a copy that create builds with the same map and list.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.scheduler.story.DefaultStoryGroupTaskPublisher$startPublish$publishJob$1$defferTaskList$1$1$1$1", f = "DefaultStoryGroupTaskPublisher.kt", l = {}, m = "invokeSuspend")
public final class StoryPublishCleanupJob extends SuspendLambda implements Function2 {
    public final List<String> $defferTaskList;
    public final Map<String, String> $taskMap;

    public StoryPublishCleanupJob(Map<String, String> map, List<String> list, Continuation<? super StoryPublishCleanupJob> continuation) {
        super(2, (Continuation) continuation);
        this.$taskMap = map;
        this.$defferTaskList = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("DefaultStoryGroupTaskPublisher@cdde.startPublish$publishJob$1$defferTaskList$1$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Iterator<String> it = this.$taskMap.keySet().iterator();
        // For example, with keys {a, b} and list [b, c], only b is deleted. c is not a key, and a
        // is not in the list. Each key is checked with a linear list search.
        while (it.hasNext()) {
            String next = it.next();
            if (this.$defferTaskList.contains(next)) {
                PathUtils.deleteFile(next);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("DefaultStoryGroupTaskPublisher@cdde.startPublish$publishJob$1$defferTaskList$1$1$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StoryPublishCleanupJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StoryPublishCleanupJob(this.$taskMap, this.$defferTaskList, (Continuation) continuation);
    }
}
