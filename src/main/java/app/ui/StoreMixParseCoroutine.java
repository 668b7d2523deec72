/*
 * Coroutine body that serializes a shop chunk response to JSON, converts it into a hash map and
 * passes it to the e-commerce resource preloader under the shop homepage first-screen API path.
 * create copies the captured response into a new instance and invoke runs invokeSuspend right
 * away, which finishes in one step and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander;
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.ShopChunkResponse;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.showcase.mix.viewmodel.StoreMixViewModel$parseApiData$1", f = "StoreMixViewModel.kt", l = {}, m = "invokeSuspend")
public final class StoreMixParseCoroutine extends SuspendLambda implements Function2 {
    public final ShopChunkResponse $response;

    public StoreMixParseCoroutine(ShopChunkResponse shopChunkResponse, Continuation<? super StoreMixParseCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.$response = shopChunkResponse;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation) new StoreMixParseCoroutine(this.$response, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ContinuationImpl) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("StoreMixViewModel@2837.parseApiData$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // No catch surrounds conversion or preloading, so an exception leaves invokeSuspend before
        // the end trace marker is written.
        HashMap<String, Object> map = JsonMapUtils6.toHashMap(JsonMapUtils6.toJson((Object) this.$response));
        // The key is a fixed API path rather than one built from the search stream path.
        EcomResourceBystander.preloadResource(map, "/api/shop/v1/homepage/first_screen/bff/get", null, null, null);
        Object object = Unit.INSTANCE;
        TraceLogger.end("StoreMixViewModel@2837.parseApiData$1");
        return object;
    }
}
