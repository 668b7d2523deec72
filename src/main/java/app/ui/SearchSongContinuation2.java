/*
 * Keeps the paused state of the repository's searchSong call, including the result offset and one
 * extra saved argument. Resuming stores the delivered value and re-enters that method with this
 * object as its continuation, inside a named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 418, m = "searchSong$liveeffect_impl_release")
public final class SearchSongContinuation2 extends ContinuationImpl2 {
    public int label;
    /**
     * Result offset saved across the suspension.
     */
    public int offset;
    /**
     * Argument held while suspended and given back to the method on resume.
     */
    public Object pendingArg;
    public final KaraokeRepository repository;
    public Object result;

    public SearchSongContinuation2(KaraokeRepository repository2, Continuation<? super SearchSongContinuation2> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.searchSong$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object searchSong = this.repository.searchSong(0, null, this);
        TraceSection.end("KaraokeRepository@8952.searchSong$1");
        return searchSong;
    }
}
