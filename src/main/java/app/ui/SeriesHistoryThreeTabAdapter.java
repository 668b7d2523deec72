/*
 * Supplies a ViewPager2 with a fixed three pages of SeriesHistorySubPageFragment. Each position's
 * fragment is created on first request, told its index through the "position" argument, and cached
 * in the map for reuse.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistorySubPageFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SeriesHistoryThreeTabAdapter extends  FragmentStateAdapter {
    /**
     * Keyed by position; entries are added but never removed, so positions 0 to 2 each keep one
     * fragment.
     */
    public final Map<Integer, SeriesHistorySubPageFragment> fragments = new LinkedHashMap();
    public SeriesHistoryThreeTabAdapter(HostActivity hostActivity) {
        super(hostActivity);
    }
    @Override
    public Fragment createFragment(int position) {
        SeriesHistorySubPageFragment fragment = this.fragments.get(position);
        if (fragment == null) {
            fragment = new SeriesHistorySubPageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            this.fragments.put(position, fragment);
        }
        return fragment;
    }
    @Override
    public int getItemCount() { return 3; }
}
