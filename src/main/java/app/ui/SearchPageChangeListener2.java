/*
 * Keeps the pager adapter's tab fragments and index fields in step with the selected page; the
 * scroll callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.ui.BaseDiscoverTabFragment;

public final class SearchPageChangeListener2 implements LiveRoomPageListener {
    public final SearchTabPagerAdapter adapter;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public SearchPageChangeListener2(SearchTabPagerAdapter searchTabPagerAdapter) {
        this.adapter = searchTabPagerAdapter;
    }

    @Override
    public final void onPageSelected(int i) {
        // Calls setSelected on every fragment in list order, passing false only for the fragment
        // at the selected index and true for all the others.
        int i2 = 0;
        for (Object next : this.adapter.fragments) {
            int i3 = i2 + 1;
            boolean z = true;
            // A negative counter means the int index overflowed, so iteration stops with an
            // exception.
            if (i2 < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            BaseDiscoverTabFragment baseDiscoverTabFragment = (BaseDiscoverTabFragment) next;
            if (i2 == i) {
                z = false;
            }
            baseDiscoverTabFragment.setSelected(z, false);
            i2 = i3;
        }
        // The old current index must move into previousIndex before the new one is stored, because
        // reportTabChange reads previousIndex to find the tab that was left.
        this.adapter.previousIndex = this.adapter.currentIndex;
        this.adapter.currentIndex = i;
        // The change is reported as a non-landing switch only when a fragment exists at the new
        // index.
        BaseDiscoverTabFragment fragment = this.adapter.getFragment(i);
        if (fragment != null) {
            this.adapter.reportTabChange(fragment, false);
        }
    }
}
