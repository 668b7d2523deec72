/*
 * Kotlin continuation for the view model's suspending selectFirstServerSong. It keeps only the
 * resume value and a state label. invokeSuspend stores the value, sets the label's sign bit so the
 * re-entered call treats this as a resume, and calls selectFirstServerSong with itself between
 * TraceLogger marks.
 */
package app.ui;

import com.bytedance.android.live.effect.music.BGMPlaylistViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.effect.music.BGMPlaylistViewModel", f = "BGMPlaylistViewModel.kt", l = {260, 261,
        262, 263, 264}, m = "selectFirstServerSong")
public final class SelectFirstServerSongContinuation extends ContinuationImpl {
    public Object result;
    // Suspension label. The sign bit is set on every resume before re-entry.
    public int state;
    public final BGMPlaylistViewModel viewModel;

    public SelectFirstServerSongContinuation(BGMPlaylistViewModel bGMPlaylistViewModel, Continuation<? super SelectFirstServerSongContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = bGMPlaylistViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BGMPlaylistViewModel@a4b3.selectFirstServerSong$1");
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object selectFirstServerSong = this.viewModel.selectFirstServerSong(this);
        TraceLogger.end("BGMPlaylistViewModel@a4b3.selectFirstServerSong$1");
        return selectFirstServerSong;
    }
}
