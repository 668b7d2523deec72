/*
 * Links a ViewPager and a tab layout for the sticker panel. It owns the list of pages, each page
 * info paired with a view factory, that PanelPagerAdapter reads, plus a subject for page-selection
 * events. The constructor registers a tab-layout page-change listener and a panel page-change
 * listener on the pager, and a tab-selection listener on the tabs. updateTabIconTint recolors a
 * tab's icon by selection.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class TabPanelController {
    public final ViewPager pager;
    public final TabLayoutView2 tabLayout;
    public final View container;
    public final boolean allowTabSwitch;
    /**
     * Always false here, so PanelPagerAdapter's destroyItem calls onDetached on every removed
     * page.
     */
    public final boolean isLocked;
    public final List<Pair<PageInfo8, Function0<View>>> pages;
    public final PanelPagerAdapter adapter;
    public final Subject<Pair<PageInfo8, Integer>> pageSelectedEvents;
    public final int selectedColorRes;
    public final int unselectedColorRes;
    public boolean isSwipeEnabled;

    public TabPanelController(ViewPager pager, TabLayoutView2 tabLayout, View container, boolean allowTabSwitch, boolean swipeDisabled) {
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.container = container;
        this.allowTabSwitch = allowTabSwitch;
        this.isLocked = false;
        this.pages = new ArrayList<>();
        this.adapter = new PanelPagerAdapter(this);
        this.pageSelectedEvents = new Subject<>();
        this.selectedColorRes = R.attr.a0r;
        this.unselectedColorRes = R.attr.a0u;
        // The constructor receives the inverse flag, so passing true disables swiping.
        this.isSwipeEnabled = !swipeDisabled;
        pager.addOnPageChangeListener(new TabLayoutPageChangeListener(this.tabLayout));
        pager.addOnPageChangeListener(new PanelPageChangeListener(this, 0));
        tabLayout.addOnTabSelectedListener(new TabIconSelectListener(this));
    }

    public final void selectPage(int i, boolean z) {
        // Indexes at or past the adapter's page count are ignored rather than passed to the pager.
        if (i < this.adapter.getCount()) {
            this.pager.setCurrentItem(i, z);
        }
    }

    public final void updateTabIconTint(TabItem11 tab, boolean z) {
        // An icon is found only for a CustomTabView, as the vl1 tag on its first child; any other
        // tab, or a tag that is not a TuxIconView, leaves the tint unchanged.
        View tabView = this.tabLayout.getTabView(tab.position);
        boolean isCustomTab = tabView instanceof CustomTabView;
        Object icon = null;
        if (isCustomTab) {
            ViewGroup viewGroup = (ViewGroup) tabView;
            if (viewGroup != null) {
                View childAt = viewGroup.getChildAt(0);
                if (childAt != null) {
                    icon = childAt.getTag(R.id.vl1);
                }
            }
        }
        if (icon instanceof TuxIconView) {
            TuxIconView tuxIconView = (TuxIconView) icon;
            if (tuxIconView != null) {
                // Selected tabs take the a0r attribute color and all other tabs take a0u.
                tuxIconView.setTintColorRes(z ? this.selectedColorRes : this.unselectedColorRes);
            }
        }
    }
}
