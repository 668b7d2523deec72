/*
 * Coroutine body that wraps a status code and an arbitrary data object in
 * PublishAudienceEventData, serializes it with JsonParser2.toJson, and returns the string. invoke
 * creates a fresh instance for the given continuation and runs it at once. Nothing suspends, so
 * the JSON or null is the direct result.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.PublishAudienceEventData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendInvoker;

@CoroutineDebugInfo(
        m = "invokeSuspend",
        c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.list.DefaultShopBagList$publishEvent2LynxNew$1$params$1",
        f = "DefaultShopBagList.kt",
        l = {}
)
public final class ShopBagEventTask extends SuspendLambda implements Function2 {

    public final int status;

    // data is typed Object, so what appears in the JSON depends on its runtime type.
    public final Object data;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultShopBagList@b462.publishEvent2LynxNew$1$params$1");
        CoroutineSingletons.getCoroutineSuspended();
        // throwOnFailure sits outside the try, so a failed resume propagates instead of becoming
        // null.
        ResultChecks.throwOnFailure(obj);
        String str = null;
        try {
            str = JsonParser2.toJson(new PublishAudienceEventData(status, data));
        } catch (Exception e) {
            // Serialization failure yields null.
        }
        TraceLogger.end("DefaultShopBagList@b462.publishEvent2LynxNew$1$params$1");
        return str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ShopBagEventTask(int status, Object data, Continuation<? super ShopBagEventTask> continuation) {
        super(2, continuation);
        this.status = status;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies status and data into the new instance.
        return (Continuation<kotlin.Unit>) (Continuation<?>) (new ShopBagEventTask(
                status, data, (Continuation<Object>) continuation));
    }
}
