/*
 * Feeds a ViewPager2 with one SeriesCenterSubPageFragment per series-center scene. The page count
 * is read live from the scenes list in the main page assem's view model state. Each position's
 * fragment is built once, given its index in the arguments bundle, and cached for later requests.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssem;
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterSubPageFragment;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 系列中心 Tab 页面适配器，缓存每个 Tab 对应的子页面 Fragment。
 */
public final class SeriesCenterPagerAdapter extends FragmentStateAdapter {
    
    public final SeriesCenterMainPageAssem mainPageAssem;
    /**
     * Keyed by page position; entries are only ever added here, so each position keeps the first
     * fragment built for it.
     */
    public final Map<Integer, SeriesCenterSubPageFragment> fragments = new LinkedHashMap();
    
    public SeriesCenterPagerAdapter(SeriesCenterMainPageAssem mainPageAssem, HostActivity hostActivity) {
        super(hostActivity);
        this.mainPageAssem = mainPageAssem;
    }
    
    @Override
    public Fragment createFragment(int position) {
        SeriesCenterSubPageFragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = new SeriesCenterSubPageFragment();
            Bundle bundle = new Bundle();
            // The fragment gets its index under the key "position" in its arguments.
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }
        return fragment;
    }
    
    @Override
    public int getItemCount() {
        // Recomputed on every call, so a change to scenes changes the page count; a state whose
        // scenes is null makes this throw.
        return ((SeriesCenterState) mainPageAssem.getViewModel().getState()).scenes.size();
    }
}
