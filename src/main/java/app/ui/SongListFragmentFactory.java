/*
 * Builds the fragment for one song-list tab. Reserved negative tab ids pick a specialised fragment
 * subclass, and every other id falls back to the library list. Whatever the choice, the tab id,
 * tab name and category id are stored in the fragment's arguments.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeQueueSongListFragment;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeRequestSongListFragment;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSearchSongListFragment;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeViewerSingsSongListFragment;

public final class SongListFragmentFactory {
    /**
     * Category id value zero, exposed as a constant.
     */
    public static final int DEFAULT_CATEGORY_ID = 0;

    public static KaraokeSongListFragment createFragment(int categoryId, long id, String name) {
        KaraokeSongListFragment libraryFragment;
        // Reserved ids: -999 gives the queue, -998 requests, -997 or -996 search, and -994 viewer
        // sings. Any other id, including -995 or a positive id, gives the library fragment.
        if (id == -999) {
            libraryFragment = new KaraokeQueueSongListFragment();
        } else if (id == -998) {
            libraryFragment = new KaraokeRequestSongListFragment();
        } else if (id == -997 || id == -996) {
            libraryFragment = new KaraokeSearchSongListFragment();
        } else if (id == -994) {
            libraryFragment = new KaraokeViewerSingsSongListFragment();
        } else {
            libraryFragment = new KaraokeLibrarySongListFragment();
        }
        Bundle bundle = new Bundle();
        // Stored under "tab" so the created fragment can read which tab it shows.
        bundle.putLong("tab", id);
        ViewUtils2.putString("tab_name", name, bundle);
        // Unlike the two short keys above, the category id uses a fully qualified key.
        bundle.putInt("com.bytedance.android.live.effect.karaoke.CATEGORY_ID", categoryId);
        libraryFragment.setArguments(bundle);
        return libraryFragment;
    }
}
