/*
 * Runs as a coroutine when a stream's traffic changes, matching that stream against requests held
 * by EcommerceBystander. It builds a cache key from the captured string; a pending request under
 * that key is removed and reported as a network event, otherwise the key is remembered in
 * changedStreams.
 */
package app.ui;

import com.bytedance.retrofit2.client.Request;
import com.ss.android.ugc.aweme.ecommerce.network.EcommerceBystander;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata2(c = "com.ss.android.ugc.aweme.ecommerce.network.EcommerceBystander$handleStreamTrafficChanged$1", f = "EcommerceBystander.kt", l = {}, m = "invokeSuspend")
public final class StreamTrafficChangedCoroutine extends SuspendLambda2 implements Function2<Object, Object, Object> {
    public final String $it;

    public StreamTrafficChangedCoroutine(String str, Continuation2<? super StreamTrafficChangedCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.$it = str;
    }

    // create makes a fresh instance with the same captured string, and invoke builds one and runs
    // its body at once.
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new StreamTrafficChangedCoroutine(this.$it, (Continuation2) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        String cacheKey;
        TraceLogger.begin("EcommerceBystander@a442.handleStreamTrafficChanged$1");
        CoroutineIntrinsics.getSuspendedMarker();
        // A failed resume result is rethrown here, before any lookup happens.
        ResultUtils.throwOnFailure(obj);
        EcommerceBystander eCommerceBystander = EcommerceBystander.INSTANCE;
        cacheKey = eCommerceBystander.buildCacheKey(this.$it);
        Logger16.LOGGER.getClass();
        Logger16.log(cacheKey);
        // Removing the entry means each pending request is reported at most once through this
        // path.
        RequestModel2 remove = (RequestModel2) EcommerceBystander.pendingRequests.remove(cacheKey);
        if (remove != null) {
            Request request = remove.request;
            ApiResponse apiResponse = remove.response;

            eCommerceBystander.getClass();
            EcommerceBystander.reportNetworkEvent(request, apiResponse, true, null);
        } else {
            // The put uses Unit as the value, so changedStreams works only as a set of keys.
            EcommerceBystander.changedStreams.put(cacheKey, Unit.INSTANCE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcommerceBystander@a442.handleStreamTrafficChanged$1");
        return unit;
    }
}
