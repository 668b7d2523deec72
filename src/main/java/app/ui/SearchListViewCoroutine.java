/*
 * Coroutine body that, once run, tells the search fragment's view model to clear its state by
 * sending ClearAction. It never suspends. create makes a new copy bound to the same fragment, and
 * invoke builds that copy and runs its body at once with Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment$onViewCreated$2$1", f = "KaraokeSearchSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchListViewCoroutine extends SuspendLambda implements Function2 {
    public final KaraokeSearchSongListFragment fragment;

    public SearchListViewCoroutine(KaraokeSearchSongListFragment fragment2, Continuation<? super SearchListViewCoroutine> continuation) {
        super(2, continuation);
        this.fragment = fragment2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchListViewCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SearchListViewCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("KaraokeSearchSongListFragment@e467.onViewCreated$2$1");
        // The suspension marker is fetched but not used, since nothing in the body suspends.
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it before any action is sent.
        ResultUtils.throwOnFailure($result);
        KaraokeViewModel karaokeViewModel = this.fragment.mViewModel;
        // With no view model yet attached to the fragment, the clear is skipped and the body still
        // returns Unit.
        if (karaokeViewModel != null) {
            karaokeViewModel.sendAction(ClearAction.INSTANCE);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("KaraokeSearchSongListFragment@e467.onViewCreated$2$1");
        return unit;
    }
}
