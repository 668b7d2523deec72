/*
 * Coroutine body that sends the search song list fragment's view model a CountAction built from
 * the fragment's categoryId, read when the body runs. invoke makes a new instance through create
 * and runs it once with Unit. The body never suspends and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment$fetchMoreData$1", f = "KaraokeSearchSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchFetchMoreAction extends SuspendLambda implements Function2 {

    public final KaraokeSearchSongListFragment fragment;

    public SearchFetchMoreAction(KaraokeSearchSongListFragment fragment,
                                 Continuation<? super SearchFetchMoreAction> continuation) {
        // Arity 2 matches invoke's two arguments.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchFetchMoreAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchFetchMoreAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeSearchSongListFragment@e467.fetchMoreData$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Checked first, so if it throws, nothing is sent and the trace end is skipped.
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        // A null view model sends nothing.
        if (viewModel != null) {
            // Unlike the PlaybackFlagsState bodies, this one sends no lastFetchTime, only the
            // category id.
            viewModel.sendAction(new CountAction(this.fragment.categoryId));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeSearchSongListFragment@e467.fetchMoreData$1");
        return unit;
    }
}
