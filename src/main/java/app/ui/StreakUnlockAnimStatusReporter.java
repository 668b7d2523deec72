/*
 * Coroutine body that sends one streak_unlock_anim_load_status event for loading the streak unlock
 * animation resource. It follows the same steps as the streak resource load reporter. The
 * monitor's static buildLoadStatusParams builds the map from status, elapsed time, source and
 * resource id. The map is tracked once the service locator is initialized. invoke runs a fresh
 * copy from create with the same values.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakResMonitor$onLoadStreakUnlockAnimRes$1", f = "StreakResMonitor.kt", l = {}, m = "invokeSuspend")
public final class StreakUnlockAnimStatusReporter extends SuspendLambda implements Function2 {

    public final StreakResourceLoadMonitor monitor;

    public final String source;

    public final int status;

    public final String resourceId;

    public final int elapsed;

    // The arguments map, in order, to monitor, source, status, resource id and elapsed time;
    // create passes them back in that same order.
    public StreakUnlockAnimStatusReporter(StreakResourceLoadMonitor streakResourceLoadMonitor, String str, int i, String str2, int i2, Continuation<? super StreakUnlockAnimStatusReporter> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = streakResourceLoadMonitor;
        this.source = str;
        this.status = i;
        this.resourceId = str2;
        this.elapsed = i2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StreakUnlockAnimStatusReporter(this.monitor, this.source, this.status, this.resourceId, this.elapsed, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StreakUnlockAnimStatusReporter) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreakResMonitor@1a60.onLoadStreakUnlockAnimRes$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        ServiceLocator15.INSTANCE.ensureInitialized();
        StreakResourceLoadMonitor streakResourceLoadMonitor = this.monitor;
        String str = this.source;
        int i = this.status;
        String str2 = this.resourceId;
        int i2 = this.elapsed;
        // Calling getClass throws NullPointerException when the monitor is null, so a missing
        // monitor fails here before the static builder runs.
        streakResourceLoadMonitor.getClass();
        // The builder takes status and elapsed time first, then source and resource id, which is
        // not the field order.
        Map mapBuildLoadStatusParams = StreakResourceLoadMonitor.buildLoadStatusParams(i, i2, str, str2);
        // Only the event name differs from the resource load report, so both kinds of load share
        // one params builder.
        EventTracker43.trackEventAll("streak_unlock_anim_load_status", mapBuildLoadStatusParams);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StreakResMonitor@1a60.onLoadStreakUnlockAnimRes$1");
        return unit;
    }
}
