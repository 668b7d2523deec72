/*
 * Pager adapter over a mutable list of discover tab fragments. It tracks the current, previous and
 * clicked tab indices, each -1 until set. SearchPageChangeListener2 updates the current and
 * previous indices, and reportTabChange reads them to label a switch as click or slide. Item and
 * fragment access goes through ListProtector.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.discover.ui.BaseDiscoverTabFragment;

import java.util.ArrayList;
import java.util.List;

public final class SearchTabPagerAdapter extends StateFragmentPagerAdapter {
    public final Context context;
    public int currentIndex;
    public final List<BaseDiscoverTabFragment> fragments;
    public int previousIndex;

    /**
     * Set outside this class; when it equals currentIndex at report time the switch counts as a
     * click, and a mismatch resets it to -1.
     */
    public int clickedIndex;

    public SearchTabPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.context = context;
        this.fragments = new ArrayList<>();
        this.previousIndex = -1;
        this.currentIndex = -1;
        this.clickedIndex = -1;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // After the base class destroys the page, its fragment is removed from the list and the
        // adapter is notified, so later positions shift down by one.
        super.destroyItem(viewGroup, i, obj);
        ListProtector.remove(this.fragments, i);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // A title resource of 0 means no title, and the literal string "null" is returned instead.
        if (getFragment(i).getTitleRes() != 0) {
            return this.context.getString(getFragment(i).getTitleRes());
        }
        getFragment(i);
        return "null";
    }

    @Override
    public final Fragment getItem(int i) {
        return getFragment(i);
    }

    public final BaseDiscoverTabFragment getFragment(int i) {
        return ListProtector.get(this.fragments, i);
    }

    public final void reportTabChange(BaseDiscoverTabFragment baseDiscoverTabFragment, boolean z) {
        BaseDiscoverTabFragment baseDiscoverTabFragment2;
        String pageName = baseDiscoverTabFragment.getPageName();
        // A true z reports the page as the default landing page; otherwise a report is sent only
        // if a fragment exists at previousIndex.
        if (z) {
            SearchEventReporter.report(pageName, "default_landing_page", "default_landing_page");
        } else if ((baseDiscoverTabFragment2 = getFragment(this.previousIndex)) != null) {
            String pageName2 = baseDiscoverTabFragment2.getPageName();
            String str;
            // With clickedIndex 2, selecting page 2 reports click, while selecting page 3 reports
            // slide and clears clickedIndex to -1.
            if (this.currentIndex == this.clickedIndex) {
                str = "click";
            } else {
                this.clickedIndex = -1;
                str = "slide";
            }

            SearchEventReporter.report(pageName, pageName2, str);
        }
    }
}
