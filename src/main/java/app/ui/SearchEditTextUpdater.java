/*
 * Deferred action for a search fragment that may hide the soft keyboard and then hands a
 * SearchTextChangeTask to the search input view. Nothing happens once the fragment is destroyed.
 * The keyboard stays up when forceShow is set, or when the keyboard is pinned while the fragment
 * is in search mode.
 */
package app.ui;

import android.widget.EditText;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchEditTextUpdater implements Function0<Unit> {

    public final BaseDiscoverAndSearchFragmentNew fragment;
    public final boolean forceShow;
    public final boolean modeAOnly;
    public final boolean shouldSend;

    public SearchEditTextUpdater(BaseDiscoverAndSearchFragmentNew fragment, boolean forceShow, boolean modeAOnly, boolean shouldSend) {
        this.fragment = fragment;
        this.forceShow = forceShow;
        this.modeAOnly = modeAOnly;
        this.shouldSend = shouldSend;
    }

    @Override
    public Unit invoke() {
        BaseDiscoverAndSearchFragmentNew resultFragment = fragment;
        boolean forceShow = this.forceShow;
        boolean modeAOnly = this.modeAOnly;
        boolean shouldSend = this.shouldSend;

        if (!resultFragment.mStatusDestroyed) {
            // Example: pinned but outside search mode, with forceShow false, still hides the
            // keyboard; pinned and in search mode leaves it up.
            if (!resultFragment.isKeyboardPinned || !resultFragment.isInSearchMode()) {
                if (!forceShow) {
                    EditText searchInput = resultFragment.getSearchInput();
                    KeyboardMonitor.hideKeyboard(searchInput);
                }
            }

            EditText searchInput = resultFragment.getSearchInput();
            if (searchInput != null) {
                // The task gets modeAOnly and shouldSend as its two flags, in that order, and is
                // handed to HandlerHook.viewPost with the input view; with no input view nothing
                // is queued.
                HandlerHook.viewPost(resultFragment.getSearchInput(), new SearchTextChangeTask(resultFragment, modeAOnly, shouldSend));
            }
        }
        return null;
    }
}
