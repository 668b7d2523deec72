/*
 * Suspend lambda that starts a first-screen preload for the store page. It stamps the request
 * parameters with the version of a header template, then asks the loader for a chunk task. If a
 * task comes back, it records the task in the loader's taskRef and then starts it. invoke builds a
 * fresh copy with the same parameters and loader and runs it. The body never suspends and returns
 * Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.showcase.mix.impl.StorePreloader$startPreloadFirstScreen$1", f = "StorePreloader.kt", l = {}, m = "invokeSuspend")
public final class StorePreloadFirstScreenJob extends SuspendLambda implements Function2 {
    public final n params;
    public final ShopChunkLoader loader;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StorePreloader@41f1.startPreloadFirstScreen$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Changes the shared params object in place, so the version entry is present when the task
        // is created from it below.
        LegoAddonWidgetResultKt.put(this.params, "gecko_version",
                BoxingUtils.boxLong(GeckoVersionUtils.getVersion(UriProtector.parse("aweme://lynxview?url=https%3A%2F%2Fcdn.example%2Fobj%2Fsource%2F8%2Fresource%2Fecommerce_shop_mix%2Fpages%2Fheader-container%2Ftemplate.js"))));
        // The false argument is passed straight through to createTask. A null task means nothing
        // is stored or started.
        ShopChunkTask shopChunkTask = this.loader.createTask(this.params, false);

        if (shopChunkTask != null) {
            // The task is stored before start, so taskRef already holds it when the task begins
            // running.
            this.loader.taskRef.set(shopChunkTask);
            shopChunkTask.start();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StorePreloader@41f1.startPreloadFirstScreen$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContinuationImpl) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public StorePreloadFirstScreenJob(n jsonObject, ShopChunkLoader shopChunkLoader, Continuation<? super StorePreloadFirstScreenJob> continuation) {
        this.params = jsonObject;
        this.loader = shopChunkLoader;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StorePreloadFirstScreenJob(this.params, this.loader, (Continuation) continuation);
    }
}
