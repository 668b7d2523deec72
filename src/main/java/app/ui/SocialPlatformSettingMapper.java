/*
 * Provides an integer code and maps a SocialPlatformSetting to an Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;

public interface SocialPlatformSettingMapper {
    int getCode();

    Integer map(SocialPlatformSetting setting);
}
