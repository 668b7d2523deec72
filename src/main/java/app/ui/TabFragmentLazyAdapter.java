package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

/**
 * Pages through a fixed list of fragments with a parallel list of titles, and the fragment list
 * alone sets the page count. It differs from TabFragmentAdapter only in passing 1 to the base.
 */
public final class TabFragmentLazyAdapter extends FragmentPagerAdapterBase {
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
     * The lists are raw and kept as passed; the titles list needs an entry for each fragment
     * index.
     */
    public TabFragmentLazyAdapter(List list, List list2, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.fragments = list;
        this.titles = list2;
    }

    @Override // app.ui.FragmentPagerAdapterBase
    public final Fragment getItem(int i) {
        return ListProtector.get(this.fragments, i);
    }
}
