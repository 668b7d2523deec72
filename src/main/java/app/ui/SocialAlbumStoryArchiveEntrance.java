/*
 * True only when the integer enable_social_album_story_archive_entrance equals 1; the default 0
 * gives false.
 */
package app.ui;

public final class SocialAlbumStoryArchiveEntrance {
    public static final boolean isSocialAlbumStoryArchiveEntranceEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "enable_social_album_story_archive_entrance", true) == 1;
    }
}
