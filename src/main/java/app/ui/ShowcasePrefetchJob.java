/*
 * Stores a prefetched list response in the tracker's parameter map and then notifies the tracker.
 * The response is serialized with JsonUtils.toJson under listProductData. A newly constructed n
 * replaces a null response, and notifyUpdate is then called. The body does not suspend; invoke
 * builds a fresh instance with create and runs it once.
 */
package app.ui;

import com.google.gson.n;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.showcase.showcase.ShowcasePrefetchEntity$tryPrefetchData$1$3$1$1", f = "ShowcaseNativePrefetchManager.kt", l = {}, m = "invokeSuspend")
public final class ShowcasePrefetchJob extends SuspendLambda implements Function2 {
    public final PageLoadTracker entity;
    public final Response<n> response;

    public ShowcasePrefetchJob(PageLoadTracker tracker, Response<n> response, Continuation<? super ShowcasePrefetchJob> completion) {
        super(2, (Continuation) completion);
        this.entity = tracker;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The scope argument is dropped; the body needs only the tracker and the response.
        return (Continuation<Unit>) (Continuation) new ShowcasePrefetchJob(entity, response, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "ShowcasePrefetchEntity@b8f7.tryPrefetchData$1$3$1$1";
        TraceLogger.begin(str);
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Map<String, Object> map = entity.params;
        Object obj2 = response;
        // Replacing a null response with a new n means the map entry is always written and
        // notifyUpdate always runs.
        if (obj2 == null) {
            obj2 = new n();
        }
        // Overwrites any earlier listProductData entry in the tracker's own map.
        map.put("listProductData", JsonUtils.toJson(obj2));
        // Called after the put, so the update it signals already includes the new entry.
        entity.notifyUpdate();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
