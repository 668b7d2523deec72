/*
 * Holds a default social avatar animation config built from two empty strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.experiment.SAAnimationConfig;

public final class SocialAvatarAnimationConfigHolder {

    public static final SAAnimationConfig defaultConfig = new SAAnimationConfig(
            "",
            ""
    );
}
