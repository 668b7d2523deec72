/*
 * Deferred prefetch job holding request params and a flag. Running it passes both, with the
 * supplied reporter, to PrefetchSettings3.prefetch, then returns a completion callback that does
 * nothing, so callers get no signal beyond what the reporter receives.
 */
package app.ui;

public final class SearchActionTask implements ActionTask6 {
    public final EcSearchRequestParam params;
    public final boolean flag;

    public SearchActionTask(EcSearchRequestParam ecSearchRequestParam, boolean z) {
        this.params = ecSearchRequestParam;
        this.flag = z;
    }

    @Override
    public final PreloadCallback19 run(ResultReporter resultReporter) {
        final EcSearchRequestParam requestParam = this.params;
        final boolean flag = this.flag;
        PrefetchSettings3.prefetch(requestParam, flag, resultReporter);
        return new NoOpCompletion();
    }
}
