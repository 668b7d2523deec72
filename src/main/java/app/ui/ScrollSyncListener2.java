/*
 * On every scroll change in the observed view tree, posts a BottomScrollRunnable for the bottom
 * bar to the bar's scroll view. Nothing is posted while the bar has no scroll view. Because the
 * work is posted, it runs after the scroll callback returns.
 */
package app.ui;

import app.lambda.BottomScrollRunnable;

import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoBottomBarAssem;

public final class ScrollSyncListener2 implements ViewTreeObserver.OnScrollChangedListener {
    public final TakoBottomBarAssem assem;

    @Override public final void onScrollChanged() {
        TakoBottomBarAssem bar = assem;
        ScrollableHorizontalScrollView scrollView = bar.scrollView;
        if (scrollView != null) HandlerHook.viewPost(scrollView, new BottomScrollRunnable(bar, 144));
    }

    public ScrollSyncListener2(TakoBottomBarAssem assem) { super(); this.assem = assem; }
}
