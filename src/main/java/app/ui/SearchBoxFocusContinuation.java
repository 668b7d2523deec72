/*
 * Coroutine body that switches the page fragment from the song library to the search song list
 * when the search box focus changes. It removes the library child fragment, adds the search
 * fragment under a fixed tag and commits. It then hides the start button and tip, makes the
 * overlay opaque and recomputes tip visibility. create and invoke copy the task with a new
 * completion and run it at once with Unit.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment$onSearchBoxFocusChanged$1", f = "KaraokePageFragment.kt", l = {}, m = "invokeSuspend")
public final class SearchBoxFocusContinuation extends SuspendTask implements Function2 {
    public final KaraokePageFragment fragment;

    public SearchBoxFocusContinuation(KaraokePageFragment fragment, TaskContinuation<? super SearchBoxFocusContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new SearchBoxFocusContinuation(this.fragment, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokePageFragment@98bb.onSearchBoxFocusChanged$1");
        SuspendState.getCoroutineSuspended();
        ResultChecks.throwOnFailure(result);
        KaraokePageFragment pageFragment = this.fragment;
        // Guarded by isAdded, so when the search fragment is already attached the run changes
        // nothing.
        if (!((Fragment) pageFragment.searchSongListFragment.getValue()).isAdded()) {
            // Set before refreshTipVisibility at the end, which therefore sees the flag already
            // true.
            pageFragment.shouldShowTip = true;
            FragmentTransaction3 transaction = pageFragment.getChildFragmentManager().beginTransaction();
            transaction.remove((Fragment) pageFragment.libraryFragment.getValue());
            transaction.add(R.id.ejo, (Fragment) pageFragment.searchSongListFragment.getValue(), "KaraokeSearchSongListFragment");
            // The remove and add are committed in one transaction, so the library and search lists
            // are swapped together.
            transaction.commit();
            LiveUtilsKt.setGone(pageFragment.startButton);
            LiveUtilsKt.setGone(pageFragment.tipView);
            ViewUtils5.setAlpha(pageFragment.overlayView, 1.0f);
            pageFragment.refreshTipVisibility();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokePageFragment@98bb.onSearchBoxFocusChanged$1");
        return unit;
    }
}
