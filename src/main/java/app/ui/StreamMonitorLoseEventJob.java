/*
 * Coroutine body that tracks the stream monitor lose event, letting StreamMonitorParamsBuilder
 * fill in the path, url and business scene. invoke creates a copy bound to the given continuation
 * through create and runs it at once. The body does not suspend and returns Unit, and the tracking
 * call sits between trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.network.EcommerceBystander$sendStreamMonitorLoseEvent$1", f = "EcommerceBystander.kt", l = {}, m = "invokeSuspend")
public final class StreamMonitorLoseEventJob extends SuspendLambdaBase implements Function2 {
    public final String path;
    public final String url;
    public final String bizScene;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EcommerceBystander@a442.sendStreamMonitorLoseEvent$1");
        SuspendIntrinsics.getSuspendedMarker();
        // A failed resume result is rethrown, so no event is tracked in that case.
        ResultUtils.throwOnFailure(obj);
        EventTracker.track("rd_tiktokec_stream_monitor_lose", new StreamMonitorParamsBuilder(path, url, bizScene));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EcommerceBystander@a442.sendStreamMonitorLoseEvent$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StreamMonitorLoseEventJob(String str, String str2, String str3, CoroutineContinuation<? super StreamMonitorLoseEventJob> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.path = str;
        this.url = str2;
        this.bizScene = str3;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each copy keeps the same three strings, so repeated launches report identical
        // parameters.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StreamMonitorLoseEventJob(path, url, bizScene, (CoroutineContinuation) continuation);
    }
}
