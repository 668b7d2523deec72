/*
 * True only when the integer enable_social_album_on_this_day_entrance equals 1; the default 0
 * gives false.
 */
package app.ui;

public final class SocialAlbumOnThisDayEntrance {
    public static final boolean isSocialAlbumOnThisDayEntranceEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "enable_social_album_on_this_day_entrance", true) == 1;
    }
}
