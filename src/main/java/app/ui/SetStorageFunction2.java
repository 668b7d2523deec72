/*
 * Async set handler: launches a SetStorageCoroutine with the raw params, holder and callback id,
 * and returns SUCCESS_RESULT without waiting.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class SetStorageFunction2 extends FunctionReferenceBase implements Function2 {
    public SetStorageFunction2(ServiceHolder20 serviceHolder) {
        super(2, serviceHolder, ServiceHolder20.class, "setStorage", "setStorage(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0);
    }

    @Override
    public final Object invoke(Object rawParams, Object rawId) {
        JSONObject jSONObject = (JSONObject) rawParams;
        int i = ((Number) rawId).intValue();
        ServiceHolder20 serviceHolder20 = (ServiceHolder20) this.receiver;
        // Unlike the sync variant, this handler does no key or data checks; the params reach the
        // coroutine as received.
        CoroutineLauncher6.launch$default(serviceHolder20.context, null, null, new SetStorageCoroutine(jSONObject, serviceHolder20, i, null), 3);
        return CallbackResult2.SUCCESS_RESULT;
    }
}
