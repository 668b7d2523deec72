/*
 * Builds a full Aweme from a SimpleAweme by copying a fixed set of fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.forward.SimpleAweme;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class SimpleAwemeConverter {
    public static final Aweme toAweme(SimpleAweme aweme) {
        // Fields not copied keep whatever a new Aweme starts with, and a null argument throws on
        // the first getter.
        Aweme frisk = new Aweme();
        frisk.setAid(aweme.getAid());
        frisk.setAwemeType(aweme.getAwemeType());
        frisk.setVideo(aweme.getVideo());
        frisk.setDesc(aweme.getDesc());
        frisk.setAuthor(aweme.getAuthor());
        frisk.setMusic(aweme.getMusic());
        frisk.setPhotoModeImageInfo(aweme.getPhotoModeImageInfo());
        frisk.setCreateTime(aweme.getCreateTime());
        frisk.setIsTikTokStory(aweme.isTikTokStory());
        frisk.setIsStreaksPost(aweme.isStreaksPost());
        frisk.aigcInfo = aweme.getAigcInfo();
        return frisk;
    }
}
