/*
 * Lets the repository's searchEffects call resume after it suspends. invokeSuspend saves the
 * resumed value in result and sets the sign bit of label to mark the resumed state. It then calls
 * searchEffects again with null, 0 and false as its arguments and this object as continuation,
 * returning that call's result between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.sticker.data.StickerEffectResourceRepository", f = "StickerEffectResourceRepository.kt", l = {48}, m = "searchSong$liveeffect_impl_release")
public final class SearchSongContinuation extends SuspendContinuationImpl {
    public Object firstArg;
    public int count;
    public boolean flag;
    public Object result;
    public int label;
    public final SearchEffectRepository repository;

    public SearchSongContinuation(SearchEffectRepository searchResourceRepository, Continuation<? super SearchSongContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = searchResourceRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerEffectResourceRepository@b16f.searchSong$1");
        this.result = obj;
        // This must come before the call, because searchEffects reads this object's label.
        this.label |= Integer.MIN_VALUE;
        Object searchResult = this.repository.searchEffects(null, 0, false, this);
        TraceLogger.end("StickerEffectResourceRepository@b16f.searchSong$1");
        return searchResult;
    }
}
