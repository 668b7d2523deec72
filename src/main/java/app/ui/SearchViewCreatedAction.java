/*
 * Coroutine body that sends the search song list fragment's view model the shared
 * ClearAction.INSTANCE, taking nothing from the fragment except the view model itself. invoke
 * makes a fresh instance through create and runs it once with Unit. The body never suspends and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment$onViewCreated$3$1", f = "KaraokeSearchSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchViewCreatedAction extends SuspendLambda implements Function2 {
    public final KaraokeSearchSongListFragment fragment;
    public SearchViewCreatedAction(KaraokeSearchSongListFragment fragment, Continuation<? super SearchViewCreatedAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchViewCreatedAction(this.fragment, (Continuation) continuation);
    }
    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SearchViewCreatedAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeSearchSongListFragment@e467.onViewCreated$3$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Called before the send, so if it throws, ClearAction is not sent.
        ResultUtils.throwOnFailure(result);
        KaraokeViewModel viewModel = this.fragment.viewModel;
        // When the fragment has no view model, nothing is sent and Unit is returned.
        if (viewModel != null) {
            viewModel.sendAction(ClearAction.INSTANCE);
        }
        Unit unit = Unit.INSTANCE;
        // Same label as begin, so the trace calls pair up.
        TraceLogger.end("KaraokeSearchSongListFragment@e467.onViewCreated$3$1");
        return unit;
    }
}
