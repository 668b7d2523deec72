/*
 * Pager adapter for a fixed category that creates one song list page per entry in its songs list,
 * keying pages by each entry's item id.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

public final class SongPagerAdapter extends FragmentStateAdapter {
    public final int categoryId;
    /**
     * Starts empty and is read as SongItem2 entries; any other element type fails the casts below.
     */
    public final List<SongItem> songs;

    public SongPagerAdapter(Fragment fragment, int categoryId) {
        super(fragment);
        this.categoryId = categoryId;
        this.songs = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return songs.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Positions past the list get a page without a song
        if (position >= songs.size()) {
            // That placeholder page uses song id -1 and an empty name.
            return SongListFragmentFactory.createFragment(categoryId, -1L, "");
        }
        long songId = ((SongItem2) ListProtector.get(songs, position)).songId;
        String songName = ((SongItem2) ListProtector.get(songs, position)).name;

        return SongListFragmentFactory.createFragment(categoryId, songId, songName);
    }

    @Override
    public final boolean containsItem(long itemId) {
        // Linear scan by item id; an empty list reports false for every id.
        for (SongItem song : songs) {
            if (((SongItem2) song).itemId == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final long getItemId(int position) {
        if (position >= songs.size()) {
            // Out-of-range positions share one fixed id, so they all look like the same item.
            return -10000L;
        } else {
            return ((SongItem2) ListProtector.get(songs, position)).itemId;
        }
    }
}
