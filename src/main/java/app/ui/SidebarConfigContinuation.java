/*
 * Resume point for the fetcher's fetchConfig suspend call. Each resume saves the incoming value in
 * data, sets label's sign bit, and re-enters fetchConfig with this object as its continuation. The
 * sidebarConfig field is public and untouched here.
 */
package app.ui;

@SuspendMetadata(
    c = "com.ss.android.ugc.aweme.sidebar.data.SidebarRepository",
    f = "SidebarRepository.kt",
    l = {24},
    m = "fetchSidebarConfig")
public final class SidebarConfigContinuation extends SuspendContinuationImpl {

  public SidebarConfig sidebarConfig;
  public Object data;
  public int label;
  public final SidebarConfigFetcher fetcher;

    public SidebarConfigContinuation(
            final SidebarConfigFetcher fetcher,
            Continuation<? super SidebarConfigContinuation> continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object  invokeSuspend(Object obj) {
        TraceLogger.begin(
                "SidebarRepository@9a90.fetchSidebarConfig$1");
        this.data = obj;
        // The sign bit makes label negative; for example, 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on every resume, so only this object's fields vary.
        Object objFetchConfig = this.fetcher.fetchConfig(null, this);
        TraceLogger.end(
                "SidebarRepository@9a90.fetchSidebarConfig$1");
        return objFetchConfig;
    }
}
