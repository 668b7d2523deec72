/*
 * Horizontal LinearLayoutManager that hands each smooth scroll to a newly built
 * SlowSmoothScroller.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import X._18Hn;
import X._18Ho;

public final class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
        // 0 is the horizontal orientation constant.
        setOrientation(0);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, _18Hn recyclerState, int i) {
        // A fresh scroller is built on every call; SlowSmoothScroller is assignable to _18Ho.
        _18Ho slowSmoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        // The requested position is put into LIZ before the scroller starts.
        slowSmoothScroller.LIZ = i;
        startSmoothScroll(slowSmoothScroller);
    }
}
