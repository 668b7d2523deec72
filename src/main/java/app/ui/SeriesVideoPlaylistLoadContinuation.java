/*
 * Continuation object for the suspending EpisodeNavigatorImpl.fetchEpisodes call. It holds that
 * function's saved locals (an int, three booleans, a long and a SeriesPlaylistController), its
 * state label and the latest resume result, and it re-enters the function on each resume.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.series.innerfeed.repository.SeriesVideoPlaylistRepository$operator$1", f = "SeriesVideoPlaylistRepository.kt", l = {257}, m = "loadVideoListExp")
public final class SeriesVideoPlaylistLoadContinuation extends SuspendContinuationImpl {
    public int I$0;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public long J$0;
    public SeriesPlaylistController playlistController;
    public Object result;
    public int label;
    // Resumes go back into this navigator, which owns the suspended call.
    public final EpisodeNavigatorImpl episodeNavigator;

    public SeriesVideoPlaylistLoadContinuation(EpisodeNavigatorImpl episodeNavigatorImpl, Continuation<? super SeriesVideoPlaylistLoadContinuation> continuation) {
        super(continuation);
        this.episodeNavigator = episodeNavigatorImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesVideoPlaylistRepository@cf64.operator$1$loadVideoListExp$1");
        this.result = obj;
        // The sign bit set here lets fetchEpisodes treat this object as the continuation to resume
        // rather than a new caller.
        this.label |= Integer.MIN_VALUE;
        Object fetchEpisodes = this.episodeNavigator.fetchEpisodes(0, false, false, false, 0L, false, null, null, null, null, null, null, this);
        TraceLogger.end("SeriesVideoPlaylistRepository@cf64.operator$1$loadVideoListExp$1");
        return fetchEpisodes;
    }
}
