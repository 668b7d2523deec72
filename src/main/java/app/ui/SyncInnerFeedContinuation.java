/*
 * Suspend block that parses the request's aweme list JSON into Aweme objects and returns them as a
 * list. invoke creates a fresh instance through create, carrying only request, and runs it at once
 * with Unit.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.detail.jsb.SyncDataWithInnerFeedMethodIDL$handle$1$1$result$1$1", f = "SyncDataWithInnerFeedMethodIDL.kt", l = {}, m = "invokeSuspend")
public final class SyncInnerFeedContinuation extends SuspendLambda implements Function2 {

    public final SyncDataParams request;

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("SyncDataWithInnerFeedMethodIDL@7fcc.handle$1$1$result$1$1");
        // The value fetched here is not used.
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        // Parsing uses the shared JSON-parse Gson through GsonProtectorUtils, targeting an Aweme
        // array.
        Aweme[] awemeArr = GsonProtectorUtils.fromJson(GsonProvider.getJsonParseGson(), request.getAwemeList(), Aweme[].class);
        // The array is copied before wrapping, so later changes to awemeArr do not reach the list.
        List list = ListUtils.wrapList(Arrays.copyOf(awemeArr, awemeArr.length));
        TraceLogger.end("SyncDataWithInnerFeedMethodIDL@7fcc.handle$1$1$result$1$1");
        return list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncInnerFeedContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // obj is ignored; the new instance shares the same request.
        return (Continuation<Unit>) (Continuation) new SyncInnerFeedContinuation(request, (Continuation) continuation);
    }

    public SyncInnerFeedContinuation(SyncDataParams req, Continuation<? super SyncInnerFeedContinuation> continuation) {
        request = req;
        super(2, (Continuation) continuation);
    }
}
