/*
 * Adds a list of batch-task factories to the engine under one ArchiveOption. If the option is
 * active, each factory is invoked at once, and each non-null task is prepared and added to that
 * option's concurrent job set. Otherwise the factories are appended, uninvoked, to the engine's
 * deferred job list for that option.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleJobsAction extends LambdaBase implements Function0 {
    public final List<Function0<ChatListBatchTask>> jobs;
    public final ArchiveOption option;
    public final ChatListEngine engine;

    public ScheduleJobsAction(ArchiveOption archiveOption, ChatListEngine engine, List list) {
        super(0);
        this.engine = engine;
        this.option = archiveOption;
        this.jobs = list;
    }

    @Override
    public final Object invoke() {
        if (this.engine.getActiveOptions().contains(this.option)) {
            ConcurrentHashMap jobSets = this.engine.getJobSets();
            ArchiveOption archiveOption = this.option;
            Object obj = jobSets.get(archiveOption);
            if (obj == null) {
                obj = new ConcurrentHashSet<>();
                // putIfAbsent handles another thread installing a set first; the set already
                // stored wins and is reused, so no tasks are lost.
                Object putIfAbsent = jobSets.putIfAbsent(archiveOption, obj);
                if (putIfAbsent != null) {
                    obj = putIfAbsent;
                }
            }
            ConcurrentHashSet concurrentHashSet = (ConcurrentHashSet) obj;
            for (Function0<ChatListBatchTask> function0 : this.jobs) {
                ChatListBatchTask task = function0.invoke();
                // A factory may return null; such results are skipped and never prepared.
                if (task != null) {
                    task.prepare();
                    concurrentHashSet.add(task);
                }
            }
        } else {
            // Deferred lists live in a plain map and an ArrayList that is created on the option's
            // first use.
            Map map = (Map) this.engine.deferredJobs.getValue();
            ArchiveOption archiveOption2 = this.option;
            Object obj2 = map.get(archiveOption2);
            if (obj2 == null) {
                obj2 = new ArrayList();
                map.put(archiveOption2, obj2);
            }
            ((List) obj2).addAll(this.jobs);
        }
        return Unit.INSTANCE;
    }
}
