/*
 * Coroutine body that sends an rd_tiktokls_spark_interceptor event with a name, channel, bundle,
 * schema and duration, plus optional extra parameters. invoke builds a new instance through create
 * with the same captured values and runs invokeSuspend with Unit. invokeSuspend runs
 * ResultUtils.throwOnFailure on its argument, fills an insertion-ordered map and hands it to
 * MobEventTracker.trackEventAll. It then returns Unit without suspending.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.poi.hybrid.interceptor.InterceptorMobHelper$sendSparkInerceptorEvent$1", f = "InterceptorMobHelper.kt", l = {}, m  = "invokeSuspend")
public final class SparkInterceptorEventJob extends SuspendingLambda implements Function2 {
    public final String name;
    public final String channel;
    public final String bundle;
    public final String schema;
    public final long duration;
    // May be null. When set, its entries are copied into the event after the fixed keys.
    public final Map<String, String> extraParams;

    public SparkInterceptorEventJob(String name, String channel, String bundle, String schema, long duration, Map<String, String> extraParams, CoroutineContinuation<? super SparkInterceptorEventJob> completion) {
        super(2, (CoroutineContinuation<Object>) completion);
        this.name = name;
        this.channel = channel;
        this.bundle = bundle;
        this.schema = schema;
        this.duration = duration;
        this.extraParams = extraParams;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SparkInterceptorEventJob(name, channel, bundle, schema, duration, extraParams, (CoroutineContinuation<Object>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object)create(obj, (CoroutineContinuation<Object>)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InterceptorMobHelper@f9c1.sendSparkInerceptorEvent$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        HashMap hashMap = new LinkedHashMap();
        String name = this.name;
        String channel = this.channel;
        String bundle = this.bundle;
        String schema = this.schema;
        long duration = this.duration;
        Map<String, String> extras = this.extraParams;
        hashMap.put("name", name);
        hashMap.put("channel", channel);
        hashMap.put("bundle", bundle);
        hashMap.put("schema", schema);
        // The duration is sent as a decimal string, so 320 becomes "320".
        hashMap.put("duration", String.valueOf(duration));
        // putAll runs last, so an extra entry with a key such as "name" or "duration" replaces the
        // fixed value. The key keeps its original position in the LinkedHashMap.
        if (extras != null) {
            hashMap.putAll(extras);
        }
        MobEventTracker.trackEventAll("rd_tiktokls_spark_interceptor", hashMap);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("InterceptorMobHelper@f9c1.sendSparkInerceptorEvent$1");
        return unit;
    }
}
