/*
 * A bridge handler coroutine for a Spark Lite card. It passes the call's argument map and the
 * card's item view to PipActionHandler.handle and returns whatever result that produces, with
 * trace begin and end markers around the work. invoke creates a new instance for each call, stores
 * the arguments on it and runs the body synchronously.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder;

import java.util.Map;

import kotlin.Unit;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.sparklite.PdpSparkLiteCardHolder$onCreate$5", f = "PdpSparkLiteCardHolder.kt", l = {}, m = "invokeSuspend")
public final class SparkLiteCardCoroutine extends CoroutineLambda implements TriFunction {
    public Object args;
    public Object value;
    public final PdpSparkLiteCardHolder holder;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpSparkLiteCardHolder@c8fa.onCreate$5");
        SuspendIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // The first invoke argument must be a Map or null; any other type fails this cast.
        Map map = (Map) this.args;
        this.holder.getViewModel();
        BridgeResult result = PipActionHandler.handle(this.holder.itemView, map);
        // The end marker is reached only if handle returns normally; if it throws, the trace is
        // left open.
        TraceLogger.end("PdpSparkLiteCardHolder@c8fa.onCreate$5");
        return result;
    }

    @Override
    public final Object invoke(Object args, Object value, Object continuation) {
        SparkLiteCardCoroutine sparkLiteCardCoroutine = new SparkLiteCardCoroutine(this.holder, (CoroutineContinuation) continuation);
        sparkLiteCardCoroutine.args = args;
        sparkLiteCardCoroutine.value = value;
        return sparkLiteCardCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    public SparkLiteCardCoroutine(PdpSparkLiteCardHolder pdpSparkLiteCardHolder, CoroutineContinuation<? super SparkLiteCardCoroutine> continuation) {
        super(3, (CoroutineContinuation) continuation);
        this.holder = pdpSparkLiteCardHolder;
    }
}
