/*
 * Declares the view operations the song panel drives: listing and appending songs, loading, empty
 * and error states, cover, duration and playing display, plus retry and song-change notifications.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MemeSongModel;

import java.util.List;

public interface SongViewCallback {
    void appendSongs(List<MemeSongModel> list);

    void hideEmpty();

    void hideLoading();

    void onLoading();

    void onRetryRequested();

    void onSongChanged(int i, String str, boolean z);

    void setPlaying(boolean z);

    void showCover(String str);

    void showEmpty();

    void showError(int i, String str);

    void showSongs(List<MemeSongModel> list, boolean z);

    void updateDuration(long j);
}
