/*
 * Handles failure of the full template fetch. It logs the failure with elapsed time, passes the
 * error code and message to the request's listener, marks the shared ExtraCallbackData as failed,
 * and writes status, stage, error code and prompt into the given list state.
 */
package app.ui;

public final class TemplateFetchError<T> implements Consumer2 {
    public final long startTime;
    public final ResubscribeFetcher fetcher;
    public final ExtraCallbackData extraCallbackData;
    public final TemplateListState errorState;

    public TemplateFetchError(long startTime, ResubscribeFetcher fetcher, ExtraCallbackData extraCallback, TemplateListState errorState) {
        this.startTime = startTime;
        this.fetcher = fetcher;
        this.extraCallbackData = extraCallback;
        this.errorState = errorState;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeTemplateFetchRepo@8722.fetchTemplate$3");
        Throwable throwable = (Throwable) o;
        long elapsed = System.currentTimeMillis() - this.startTime;

        TplFailureLogData logData = ResubscribeFetcher.buildLog(
            fetcher, elapsed, null, throwable, 2
        );
        fetcher.listFetcher.getClass();
        SubscribeTplReporterV2.reportTplFailure(logData);

        ResubscribeFetcher f = this.fetcher;
        // The listener is called before failed is set and before the list state changes.
        TemplateListCallback2 c = f.request.listener;
        int errCode = ErrorUtilsKt.getErrorCode(throwable);
        String errMsg = throwable.getMessage();
        c.onError(errCode, errMsg);

        this.extraCallbackData.failed = true;

        TemplateListState tmp = this.errorState;
        // The error code is computed again for the state, using the same mapping as for the
        // listener.
        int err = ErrorUtilsKt.getErrorCode(throwable);

        // Only an ApiServerException supplies a prompt. Any other throwable, or a null prompt,
        // leaves an empty string.
        String prompt = "";
        if (throwable instanceof ApiServerException) {
            ApiServerException apiEx = (ApiServerException) throwable;
            String p = apiEx.getPrompt();
            if (p != null) {
                prompt = p;
            }
        }

        // The four fields are set directly, whereas the success handler's rejections go through
        // reset.
        tmp.status = -2;
        tmp.stage = -1000;
        tmp.errorCode = err;
        tmp.prompt = prompt;
        TraceLogger.end("SubscribeTemplateFetchRepo@8722.fetchTemplate$3");
    }
}
