/*
 * Supplies a ViewPager2 with a fixed two pages of SeriesHistorySubPageFragment. Each fragment is
 * created once per position, with that index stored under "position" in its arguments, and reused
 * from the map afterwards.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistorySubPageFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SeriesHistoryPagerAdapter extends  FragmentStateAdapter {
    /**
     * Keyed by position; this class never removes entries, so positions 0 and 1 each keep one
     * fragment.
     */
    public final Map<Integer, SeriesHistorySubPageFragment> fragments = new LinkedHashMap();
    public SeriesHistoryPagerAdapter(HostActivity hostActivity) {
        super(hostActivity);
    }
    @Override
    public Fragment createFragment(int position) {
        SeriesHistorySubPageFragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = new SeriesHistorySubPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }
        return fragment;
    }
    @Override
    public int getItemCount() { return 2; }
}
