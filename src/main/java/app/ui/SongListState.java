/*
 * Holds an immutable snapshot of one song list: the songs, whether more pages exist, and the
 * category. Every change returns a new state built by SongListStateFactory. A change that finds
 * nothing to do returns the same instance.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SongListState {
    public static final int DEFAULT_PAGE = 0;
    public final int categoryId;
    public final boolean hasMore;
    public final List<Song2> songs;

    public SongListState() {
        // Calling the no-argument constructor always fails, because throwing null raises a
        // NullPointerException.
        throw null;
    }

    public SongListState(List<Song2> list, boolean z, int categoryId) {
        this.categoryId = categoryId;
        this.hasMore = z;
        this.songs = list;
    }

    public final SongListState removeSong(Song2 otherSong) {
        // Membership uses the songs' equals, so a song not in the list leaves the state untouched.
        if (!this.songs.contains(otherSong)) {
            return this;
        }
        return SongListStateFactory.build(this.categoryId, this.hasMore, ListUtils10.withoutItem(this.songs, otherSong));
    }

    /**
     * Matches by songId rather than equality and uses only the first matching song.
     */
    public final SongListState pinSong(long songId) {
        Song2 topSong = null;
        Iterator<Song2> it = this.songs.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Song2 song = it.next();
            if (song.songId == songId) {
                topSong = song;
                break;
            }
        }
        // No song with that id: the current state is returned unchanged.
        if (topSong == null) {
            return this;
        }
        List<Song2> songList = ListUtils10.withoutItem(this.songs, topSong);
        ArrayList<Song2> songs2 = new ArrayList<>(songList);
        // Puts the found song at index 1, behind the first remaining song. For example, pinning C
        // in [A, B, C] gives [A, C, B], and pinning A gives [B, A, C].
        if (songs2.size() >= 1) {
            ListProtector.add(songs2,1,topSong);
        }
        return SongListStateFactory.build(this.categoryId, this.hasMore, songs2);
    }

    public final SongListState mergeSongs(int i, boolean z, List<Song2> list) {
        // Category and hasMore come from the caller, not from this state, and the incoming list is
        // passed before the current songs.
        return SongListStateFactory.build(i, z, ListUtils10.merge(list, this.songs));
    }
}
