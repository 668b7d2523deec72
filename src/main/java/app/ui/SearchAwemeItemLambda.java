/*
 * Suspend lambda that fetches one aweme's detail and wraps it for a refresh result. invokeSuspend
 * calls DetailApi.fetchDetail with the captured source type, query, aweme id and extra, takes the
 * second element of the returned pair, and returns a one-element list holding an AwemeItemWrapper,
 * or null. create rebuilds the lambda with the same captured values and a new completion; invoke
 * runs that copy with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.api.DetailApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

/**
 * Lambda that fetches the searched aweme for onRefresh.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM$onRefresh$searchAwemeItem$1",
    f = "SearchEDMVideoDetailSharedVM.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SearchAwemeItemLambda extends SuspendLambda implements Function2 {
    public final String query;
    public final String awemeId;
    public final int sourceType;
    public final String extra;

    // sourceType comes first here, though it is declared after the strings; create passes it in
    // that same order.
    public SearchAwemeItemLambda(int sourceType, String query, String awemeId, String extra, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.awemeId = awemeId;
        this.sourceType = sourceType;
        this.extra = extra;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchEDMVideoDetailSharedVM@b342.onRefresh$searchAwemeItem$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Aweme aweme = (Aweme) DetailApi.fetchDetail(this.sourceType, this.query, this.awemeId, this.extra).getSecond();
        // Null is returned both when no aweme comes back and when its aid is empty, so callers
        // cannot tell the two apart.
        List<AwemeItemWrapper> listNonNull =
            (aweme != null && StringParser.isNotEmpty(aweme.getAid()))
            ? Collections.singletonList(new AwemeItemWrapper(aweme))
            : null;
        TraceLogger.end("SearchEDMVideoDetailSharedVM@b342.onRefresh$searchAwemeItem$1");
        return listNonNull;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope) (Object) create(p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SearchAwemeItemLambda(this.sourceType, this.query, this.awemeId, this.extra, completion);
    }
}
