/*
 * Touch listener for the search entry that forwards touches and clicks to the fragment.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

public final class SearchTouchListener extends PressAlphaTouchListener {

    public final BaseDiscoverAndSearchFragmentNew fragment;

    public SearchTouchListener(BaseDiscoverAndSearchFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The fragment sees each touch first, and the parent listener's result then decides
        // whether the event is consumed.
        fragment.onSearchTouch(event);
        return super.onTouch(view, event);
    }

    @Override
    public void onClick(View view) {
        fragment.onSearchClick();
    }
}
