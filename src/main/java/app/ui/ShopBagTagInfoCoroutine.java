/*
 * Suspend lambda that turns an AtmosphereTagInfo into a JSON string by wrapping it in a
 * PublishAtmosphereTag and serializing it with JsonParser2.toJson. invoke creates a fresh instance
 * bound to the caller's continuation through create, then runs invokeSuspend right away. The body
 * does not suspend, so the string is returned from that one call.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.AtmosphereTagInfo;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.shopbag.PublishAtmosphereTag;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.shoppingbag.ECAudienceShopBagIconWidget$onMessage$4$params$1", f = "ECAudienceShopBagIconWidget.kt", l = {}, m = "invokeSuspend")
public final class ShopBagTagInfoCoroutine extends SuspendLambda implements Function2 {
    public final AtmosphereTagInfo tagInfo;

    public ShopBagTagInfoCoroutine(AtmosphereTagInfo atmosphereTagInfo, Continuation<? super ShopBagTagInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.tagInfo = atmosphereTagInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShopBagTagInfoCoroutine shopBagTagInfoCoroutine = new ShopBagTagInfoCoroutine(this.tagInfo, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) shopBagTagInfoCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShopBagTagInfoCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String json;
        TraceLogger.begin("ECAudienceShopBagIconWidget@216e.onMessage$4$params$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        try {
            json = JsonParser2.toJson(new PublishAtmosphereTag(this.tagInfo));
        } catch (Exception unused) {
            json = null;
        }
        TraceLogger.end("ECAudienceShopBagIconWidget@216e.onMessage$4$params$1");
        // Returns the JSON text or null, and the end trace mark is written on both paths.
        return json;
    }
}
