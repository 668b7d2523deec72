/*
 * Holds one SocialConfigValue, created eagerly with a null constructor argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.prompt.SocialConfigValue;

public final class SocialConfigHolder {
    public static final SocialConfigValue config = new SocialConfigValue(null);
}
