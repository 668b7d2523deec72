/*
 * Pages through a fixed list of fragments with a parallel list of titles. The page count follows
 * the fragment list, so the titles list needs an entry at each fragment index.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class TabFragmentAdapter extends FragmentPagerAdapterBase {
    public final List<Fragment> fragments;
    public final List<String> titles;

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return ListProtector.get(this.titles, i);
    }

    /**
     * Both lists are raw and stored as given: the first holds the fragments, the second the
     * titles.
     */
    public TabFragmentAdapter(List list, List list2, FragmentManager fragmentManager) {
        // Passes 0 to the base, where the lazy variant passes 1; otherwise the two classes behave
        // the same.
        super(fragmentManager, 0);
        this.fragments = list;
        this.titles = list2;
    }

    @Override // app.ui.FragmentPagerAdapterBase
    public final Fragment getItem(int i) {
        return ListProtector.get(this.fragments, i);
    }
}
