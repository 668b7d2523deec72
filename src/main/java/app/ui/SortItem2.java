/*
 * Interface for a playable item: source id, upload status, display texts, media size, duration and
 * bitrate, playback flags and counters. MusicPeelFragmentFactory passes one to the fragment as its
 * courseConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface SortItem2 {
    String getSourceId();

    PcsVideoUploadStatus getStatus();

    /**
     * Status can be changed in place through this setter, not only read.
     */
    void setStatus(PcsVideoUploadStatus status);

    CoverImage getPlayerConfig();

    String getTitle();

    String getDescription();

    int getPosition();

    boolean isPreloaded();

    Aweme getAweme();

    void markWatched();

    void reset();

    boolean isPlayable();

    String getCoverUrl();

    int getWidth();

    int getHeight();

    int getDuration();

    int getBitrate();

    long getProgress(boolean valid);

    boolean isLooping();

    boolean isMute();

    long getCreateTime();

    int getLikeCount();

    int getPlayedCount();

    boolean isSameItem(SortItem2 sortItem2);
}
