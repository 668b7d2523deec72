/*
 * Handles scroll callbacks with two unrelated behaviours chosen by kind, and the two object fields
 * change meaning with it. Kind 0 reads the first visible position from a LinearLayoutManager and
 * fades the NewVersionRecFriendsListAssem nav bar: hidden at the top of the list, shown once
 * scrolled past the first item. Kind 1 treats the fields as a ProfileBaseAwemeListFragment and a
 * Rect and, on every scroll event, posts a delayed IntAndTwoRefsRunnable carrying the vertical
 * delta. Other kinds defer to ScrollListenerBase.
 */
package app.ui;

import lambdas.IntAndTwoRefsRunnable;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.relation.recommend.NewVersionRecFriendsListAssem;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.tab.profiletab.ProfileBaseAwemeListFragment;

public class ScrollNavBarListener2 extends ScrollListenerBase {
    public final int kind;
    /**
     * For kind 1 these two fields hold the fragment and a Rect, not a layout manager and an assem.
     */
    public Object layoutManager;
    public Object assem;

    public ScrollNavBarListener2(Object layoutManager, Object assem, int kind) {
        super();
        this.kind = kind;
        this.layoutManager = layoutManager;
        this.assem = assem;
    }

    public static final void onScrolledPreload(ScrollNavBarListener2 listener, RecyclerView recyclerView, int dx, int dy) {
        ProfileBaseAwemeListFragment listFragment = (ProfileBaseAwemeListFragment)listener.layoutManager;
        RecyclerView recyclerView2 = listFragment.awemeListView;
        if (recyclerView2 != null) {
            // Nothing is posted while the fragment's list view is null; otherwise the runnable
            // gets dy, the fragment and the Rect, with a delay of 1500 passed to
            // HandlerHook.viewPostDelay.
            HandlerHook.viewPostDelay(recyclerView2, new IntAndTwoRefsRunnable(dy, listFragment, (Rect)listener.assem, 11), 1500L);
        }
    }

    public static final void onScrolledNavBar(ScrollNavBarListener2 listener, RecyclerView recyclerView, int dx, int dy) {
        int firstVisibleItemPosition = ((LinearLayoutManager)listener.layoutManager).findFirstVisibleItemPosition();
        TuxNavBar tuxNavBar = null;
        // Position 0 means the list is at its top; findFirstVisibleItemPosition returns -1 for an
        // empty list, which matches neither branch and leaves the bar alone.
        if (firstVisibleItemPosition == 0) {
            View navBar = ((NewVersionRecFriendsListAssem)listener.assem).navBar;
            if (navBar == null) {
                navBar = null;
            }
            // Alpha is changed only on an exact 1-to-0 or 0-to-1 switch, so repeated scroll events
            // in the same state do not set it again.
            if (navBar.getAlpha() == 1.0F) {
                TuxNavBar tuxNavBar2 = ((NewVersionRecFriendsListAssem)listener.assem).navBar;
                if (tuxNavBar2 != null) {
                    tuxNavBar = tuxNavBar2;
                }
                ViewUtils5.setAlpha(tuxNavBar, 0.0F);
            }
        } else if (firstVisibleItemPosition > 0) {
            View navBar2 = ((NewVersionRecFriendsListAssem)listener.assem).navBar;
            if (navBar2 == null) {
                navBar2 = null;
            }
            if (navBar2.getAlpha() == 0.0F) {
                TuxNavBar tuxNavBar3 = ((NewVersionRecFriendsListAssem)listener.assem).navBar;
                if (tuxNavBar3 != null) {
                    tuxNavBar = tuxNavBar3;
                }
                ViewUtils5.setAlpha(tuxNavBar, 1.0F);
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.kind) {
            case 0: {
                onScrolledNavBar(this, recyclerView, dx, dy);
                return;
            }
            case 1: {
                onScrolledPreload(this, recyclerView, dx, dy);
                return;
            }
        }
        super.onScrolled(recyclerView, dx, dy);
    }
}
