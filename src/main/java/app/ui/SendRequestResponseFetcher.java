/*
 * Suspend lambda that fetches one page of dynamic search videos for the video vertical view model.
 * create copies the captured request params and cursor wrapper into a fresh instance bound to a
 * new continuation, and invoke builds that instance and runs invokeSuspend at once with Unit.
 * invokeSuspend sends the request through EcSearchApi's real API, waits for the response and
 * returns it between trace markers. Any throwable propagates unchanged through rethrow$, and an
 * ExecutionException from the wait is first converted by ExceptionCompat.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi;

import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.search.result.vertical.video.vm.VideoVerticalViewModel$sendRequest$response$1", f = "VideoVerticalViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendRequestResponseFetcher extends SuspendLambdaBase implements Function2 {
    public final EcSearchRequestParam $requestParam;
    public final CursorWrapper2 $requestInfo;

    public SendRequestResponseFetcher(EcSearchRequestParam requestParam, CursorWrapper2 requestInfo, CoroutineContinuation<? super SendRequestResponseFetcher> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$requestParam = requestParam;
        this.$requestInfo = requestInfo;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // Each call yields a new instance sharing the same captured request params and cursor
        // wrapper but bound to the given continuation.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SendRequestResponseFetcher(this.$requestParam, this.$requestInfo, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Runs the body immediately in a fresh instance, so this object's own state is never
        // reused between invocations.
        return ((BaseContinuation) (Object) create(coroutineScope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            TraceLogger.begin("VideoVerticalViewModel@3606.sendRequest$response$1");
            CoroutineIntrinsics.getSuspendedMarker();
            ResultUtils.throwOnFailure($result);
            EcSearchApi api = EcSearchApi.INSTANCE;
            EcSearchRequestParam requestParam = this.$requestParam;
            CursorWrapper2 requestInfo = this.$requestInfo;
            Object response;
            try {
                EcSearchApi.RealApi realApi = EcSearchApi.getRealApi();
                String keyword = requestParam.getKeyword();
                int count = requestParam.getCount();
                // The page position comes from the separate cursor wrapper, not from the request
                // params, so paging advances by changing requestInfo.cursor.
                int cursor = requestInfo.cursor;
                String source = requestParam.getSource();
                String searchSource = requestParam.getSearchSource();
                String searchChannel = requestParam.getSearchChannel();
                // A null search channel is sent as an empty string, while other optional fields
                // pass through as the params return them; get() waits for the call's result.
                response = realApi.searchDynamicVideoList(keyword, count, cursor, source, searchSource,
                        searchChannel == null ? "" : searchChannel, requestParam.getEnterFrom(), requestParam.getSearchContext(),
                        requestParam.getTrafficSourceList(), requestParam.getSearchId(), requestParam.getLastSearchId(), requestParam.getSearchSessionId(),
                        requestParam.getEndToEndSearchSessionId(), requestParam.getHotSearch(), requestParam.getCorrectType(),
                        requestParam.isNonPersonalizedSearch()).get();
            } catch (ExecutionException e) {
                // The wrapped failure is converted before leaving, so callers see the helper's
                // chosen exception rather than the ExecutionException wrapper.
                throw ExceptionCompat.getCompatibleException(e);
            }
            TraceLogger.end("VideoVerticalViewModel@3606.sendRequest$response$1");
            return response;
        } catch (Throwable th) {
            // Routing every throwable through rethrow$ lets checked exceptions leave invokeSuspend
            // unwrapped.
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T hides the checked type from the compiler; the RuntimeException
        // return type only allows callers to write throw rethrow$(...).
        throw (T) thrown;
    }
}
