/*
 * A Kotlin function reference to FallbackServer.getSparkConfigInternal, taking a String and a
 * result callback. With no FallbackServer instance, it calls the callback at once with a boxed
 * failure wrapping a ServerError. Otherwise it reads RegionManager's config params and submits a
 * task carrying the params, the callback and the String to TaskExecutors in Blocked mode, which
 * leaves the callback to that task.
 */
package app.ui;

import Y.ARunnableS23S1200000_20;

import com.bytedance.hybrid.spark.roma.config.FallbackServer;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SparkConfigFetchFunction extends FunctionReferenceBase implements Function2 {
    public SparkConfigFetchFunction(FallbackServer fallbackServer) {
        // The super arguments record arity 2, the bound server, and the target method's name and
        // JVM signature.
        super(2, fallbackServer, FallbackServer.class, "getSparkConfigInternal", "getSparkConfigInternal(Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Function1 function1 = (Function1) obj2;
        if (FallbackServer.instance == null) {
            FallbackServer.ServerError serverError = new FallbackServer.ServerError(0, "Server instance is null!", null);
            FailureResult failure = new FailureResult(serverError);
            ResultCompat.constructor_impl(failure);
            function1.invoke(ResultCompat.box_impl(failure));
        } else {
            SparkConfigParams configParams = RegionManager.INSTANCE.getConfigParams();
            ExecutorService executor = TaskExecutors.executor;
            TaskExecutors.submit(ConnectionMode.Blocked, true, new ARunnableS23S1200000_20(configParams, function1, str, 1));
        }
        return Unit.INSTANCE;
    }
}
