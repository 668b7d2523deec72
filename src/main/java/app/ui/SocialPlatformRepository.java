/*
 * Implements PlatformPermission over the email entry of the current user's social platform
 * settings. It reads and writes that entry's ads-disclosure flag and combines it with the
 * account's email authorization for isGranted.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.SocialPlatformSetting;
import com.ss.android.ugc.aweme.profile.model.SocialPlatformTokenStatus;

import java.util.Iterator;
import java.util.List;

public final class SocialPlatformRepository implements PlatformPermission {

    public static final SocialPlatformRepository INSTANCE = new SocialPlatformRepository();

    // Returns the current user's setting entry for social platform 1, or null if there is none.
    private SocialPlatformSetting getEmailSetting() {
        // Assumes the current user and its social data are non-null; only a null settings list is
        // handled.
        List<SocialPlatformSetting> settings = AccountServiceLocator.getAccountUserService().getCurUser()
                        .getSocialData().getSocialPlatformSettings();
        if (settings == null) {
            return null;
        }
        Iterator<SocialPlatformSetting> iterator = settings.iterator();
        // The first matching entry wins, so later entries with the same platform are ignored.
        while (iterator.hasNext()) {
            SocialPlatformSetting setting = iterator.next();
            if (setting.getSocialPlatform() == 1) {
                return setting;
            }
        }
        return null;
    }

    @Override public final boolean isGranted() {
        return AccountServiceLocator.getAccountUserService().isEmailAuthorized() && this.isDisclosureEnabled();
    }

    @Override public final boolean isDisclosureEnabled() {
        SocialPlatformSetting emailSetting = this.getEmailSetting();
        // Without an entry this reports false, which also makes isGranted false.
        return emailSetting != null ? emailSetting.getEmailAdsDisclosure() : false;
    }

    @Override public final void setDisclosureEnabled(boolean value) {
        SocialPlatformSetting emailSetting = this.getEmailSetting();
        // Without an entry the call does nothing and nothing is persisted. With one, the change is
        // saved through persistForegroundUid.
        if (emailSetting != null) {
            emailSetting.setEmailAdsDisclosure(value);
            AccountServiceLocator.getAccountUserService().persistForegroundUid();
        }
    }

    @Override public final Integer getTokenStatus() {
        // Always reports the STATUS_VALID value, independent of any stored setting.
        return SocialPlatformTokenStatus.STATUS_VALID.getValue();
    }
}
