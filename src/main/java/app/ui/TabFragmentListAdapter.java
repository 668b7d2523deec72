/*
 * Pages through a fixed list of fragments with parallel titles, the same as TabFragmentAdapter but
 * taking the fragment manager as its first argument and typed lists.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class TabFragmentListAdapter extends FragmentPagerAdapterBase {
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
     * The base is given 0; the page count follows the fragment list, so the titles list needs at
     * least as many entries.
     */
    public TabFragmentListAdapter(FragmentManager fragmentManager, List<? extends Fragment> list, List<String> list2) {
        super(fragmentManager, 0);
        // Unchecked cast from the wildcard list; the list is only read, through getItem.
        this.fragments = (List<Fragment>) list;
        this.titles = list2;
    }

    @Override // app.ui.FragmentPagerAdapterBase
    public final Fragment getItem(int i) {
        return ListProtector.get(this.fragments, i);
    }
}
