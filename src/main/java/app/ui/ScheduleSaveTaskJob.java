/*
 * Kotlin coroutine body that calls the plugin's saveAllSnapshots. create and invoke build a fresh
 * instance for each run. invokeSuspend wraps the call in begin and end trace markers and completes
 * with Unit without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.core.chatlist.impl.plugin.VOSnapshotPlugin$initScheduleSaveTask$job$1$1", f = "VOSnapshotPlugin.kt", l = {}, m = "invokeSuspend")
public final class ScheduleSaveTaskJob extends SuspendLambda implements Function2 {

    public final VoSnapshotPlugin plugin;

    public ScheduleSaveTaskJob(VoSnapshotPlugin plugin, Continuation<? super ScheduleSaveTaskJob> continuation) {
        super(2, (Continuation) continuation);
        this.plugin = plugin;
    }

    // Each call builds a new instance for the same plugin, so no state carries from one run to the
    // next.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScheduleSaveTaskJob(this.plugin, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ScheduleSaveTaskJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VOSnapshotPlugin@bc0c.initScheduleSaveTask$job$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows any failure carried in the resumed result before any saving happens.
        ResultUtils.throwOnFailure(obj);
        this.plugin.saveAllSnapshots();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("VOSnapshotPlugin@bc0c.initScheduleSaveTask$job$1$1");
        return unit;
    }
}
