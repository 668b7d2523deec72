/*
 * Coroutine body for the search song list fragment that sends its view model an IndexAction
 * carrying the fragment's categoryId. create gives each invoke a new instance, and invoke runs it
 * at once with Unit. No step suspends, so the body returns Unit in one pass.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment$onViewCreated$1$1", f = "KaraokeSearchSongListFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchQueueViewCreatedAction extends SuspendLambda implements Function2 {

    // categoryId and viewModel are taken from here when the body runs, not when the lambda is
    // created.
    public final KaraokeSearchSongListFragment fragment;

    public SearchQueueViewCreatedAction(KaraokeSearchSongListFragment fragment,
                                       Continuation<? super SearchQueueViewCreatedAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SearchQueueViewCreatedAction(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // obj is not used; only the continuation is passed on.
        return ((SearchQueueViewCreatedAction) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokeSearchSongListFragment@e467.onViewCreated$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);

        KaraokeViewModel viewModel = this.fragment.viewModel;
        // Nothing is sent without a view model, and Unit is still returned.
        if (viewModel != null) {
            viewModel.sendAction(new IndexAction(this.fragment.categoryId));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokeSearchSongListFragment@e467.onViewCreated$1$1");
        return unit;
    }
}
