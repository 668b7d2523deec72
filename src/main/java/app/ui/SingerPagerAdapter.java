/*
 * Pager adapter with one page per entry in categoryIds, which starts empty. Each page is a type-4
 * song list from SongListFragmentFactory for that category. The page at position 0 is named
 * "Creator sings" and every other page "Viewer sings".
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class SingerPagerAdapter extends FragmentStateAdapter {

    public final List<Long> categoryIds;

    public SingerPagerAdapter(Fragment fragment) {
        super(fragment);
        this.categoryIds = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int position) {
        long categoryId = ((Number) ListProtector.get(this.categoryIds, position)).longValue();
        // Only position 0 gets the creator name; with three ids, positions 1 and 2 would both be
        // "Viewer sings".
        String typeName = position == 0 ? "Creator sings" : "Viewer sings";
        return SongListFragmentFactory.createFragment(4, categoryId, typeName);
    }

    @Override
    public final int getItemCount() {
        return categoryIds.size();
    }
}
