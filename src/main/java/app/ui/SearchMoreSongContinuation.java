/*
 * Resumption frame for KaraokeViewModel.searchMoreSong, which has one suspension point. It keeps
 * one saved value in state, and on resumption records the outcome and re-enters the method under a
 * trace section.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel", f = "KaraokeViewModel.kt", l = {1031}, m = "searchMoreSong")
public final class SearchMoreSongContinuation extends ContinuationImpl {
    public Object state;
    public Object result;
    public int label;
    public final KaraokeViewModel viewModel;

    public SearchMoreSongContinuation(KaraokeViewModel viewModel, Continuation<? super SearchMoreSongContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeViewModel@e9e0.searchMoreSong$1");
        this.result = obj;
        // The sign bit tells the method it is resuming with this frame and should read state and
        // label from it.
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.searchMoreSong(0, this);
        TraceSection.end("KaraokeViewModel@e9e0.searchMoreSong$1");
        return value;
    }
}
