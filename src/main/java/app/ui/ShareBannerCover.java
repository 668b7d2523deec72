package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.exp.SharePostBannerCoverUrl;

/**
 * Returns a banner cover url from a settings lookup, choosing the dark or light field. It falls
 * back to an empty string when the setting or the chosen field is null.
 */
public final class ShareBannerCover {

    public static final SharePostBannerCoverUrl defaultCoverUrl = new SharePostBannerCoverUrl(
                "", "");

    // Returns the configured dark or light banner cover url, or "" when none is set.
    public static String getCoverUrl(boolean isDark) {
        SharePostBannerCoverUrl coverUrl;
        if(isDark) {
            // Both branches make the same settings call with the same key, class and
            // defaultCoverUrl. They differ only in which field they read.
            coverUrl = (SharePostBannerCoverUrl)SettingsManager.LIZLLL().LJIIIIZZ("im_share_post_banner_cover_url_config", SharePostBannerCoverUrl.class, defaultCoverUrl);
            if(coverUrl != null && coverUrl.coverDarkUrl != null) {
                return coverUrl.coverDarkUrl;
            }
        } else {
            coverUrl = (SharePostBannerCoverUrl)SettingsManager.LIZLLL().LJIIIIZZ("im_share_post_banner_cover_url_config", SharePostBannerCoverUrl.class, defaultCoverUrl);
            if(coverUrl != null && coverUrl.coverLightUrl != null) {
                return coverUrl.coverLightUrl;
            }
        }
        // Reached when the lookup returns null or the selected field is null, so callers never
        // receive null.
        return "";
    }
   
}
