/*
 * Describes one song by id, media source, name, cover, duration and tags. It also carries a
 * mutable per-instance Bundle for extra values. A static helper builds karaoke record paths, and
 * the song prints as its name.
 */
package app.ui;

import android.os.Bundle;

import java.util.List;

public class SongInfo2 {
    public final String coverUrl;
    public final long duration;
    public final Bundle extras;
    public final MediaSource2 mediaSource;
    public final String name;
    public final long songId;
    public final List<String> tags;

    public SongInfo2(long songId, MediaSource2 mediaSource, String name, String coverUrl, long duration, List<String> tags) {
        this.songId = songId;
        this.mediaSource = mediaSource;
        this.name = name;
        this.coverUrl = coverUrl;
        this.duration = duration;
        this.tags = tags;
        // Each instance gets its own empty Bundle, so extras put on one song are never seen by
        // another.
        this.extras = new Bundle();
    }

    public static String buildUrl(String str) {
        // Appends the argument straight after the karaoke full path with no separator, so a path P
        // and "x" give "Px".
        return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append(LiveRecordPath.LIVE_KARAOKE.getFullPath()).append(str));
    }

    @Override
    public String toString() {
        // Returns the name alone, so list displays and logs show the song title.
        return this.name;
    }
}
