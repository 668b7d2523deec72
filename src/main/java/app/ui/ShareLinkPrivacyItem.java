/*
 * Switch row for showing the profile when sharing links. Every tracking event it sends carries the
 * enter_from source from the page extras. The start and resume hooks each read the
 * "display_profile_when_sharing_links" setting and log sheet show and dismiss events with its
 * on/off state. A switch click logs the target state before the base class handles the click.
 */
package app.ui;

import android.os.BaseBundle;
import android.view.View;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class ShareLinkPrivacyItem extends PrivacySwitchOption {
    /**
     * Fixed at construction. It falls back to "privacy_and_safety_settings" when the extras bundle
     * or its enter_from entry is null.
     */
    public final String enterFrom;

    public ShareLinkPrivacyItem(BuildContext2 buildContext, ItemConfig itemConfig) {
        super(buildContext, itemConfig);
        BaseBundle bundle = buildContext.pageExtras;
        String string;
        if (bundle == null || (string = bundle.getString("enter_from")) == null) {
            string = "privacy_and_safety_settings";
        }
        this.enterFrom = string;
    }

    @Override
    public final void onStart() {
        super.onStart();
        PrivacySettingsManager2.INSTANCE.getClass();
        PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getCurrentSettings();
        Integer value;
        if (settings != null) {
            value = settings.getSetting("display_profile_when_sharing_links");
        } else {
            value = null;
        }
        String str2 = this.enterFrom;
        // Only a stored value of exactly 1 counts as "on". Null settings, a null value or any
        // other code, such as 0, is reported as "off".
        String str = (value != null && value.intValue() == 1) ? "on" : "off";
        PaasEventTrackProxy.INSTANCE.onEventV3("show_privacy_permission_sheet", new EventParams21().putString("enter_from", str2).putString("page_tag", "share_link").putString("privacy_status", str).map);
    }

    @Override
    public final void onResume() {
        super.onResume();
        PrivacySettingsManager2.INSTANCE.getClass();
        PrivacyUserSettingsV2 settings = PrivacySettingsManager2.getCurrentSettings();
        Integer value;
        if (settings != null) {
            value = settings.getSetting("display_profile_when_sharing_links");
        } else {
            value = null;
        }
        String str2 = this.enterFrom;
        String str = (value != null && value.intValue() == 1) ? "on" : "off";
        // Uses the same on/off rule as onStart but sends the dismiss event name, so both events
        // share enter_from and page_tag.
        PaasEventTrackProxy.INSTANCE.onEventV3("dismiss_privacy_permission_sheet", new EventParams21().putString("enter_from", str2).putString("page_tag", "share_link").putString("privacy_status", str).map);
    }

    @Override
    public final void onSwitchClick(int i, View view) {
        String str;
        String str2 = this.enterFrom;
        // Only i == 1 is reported as "on"; any other value, such as 0, is logged as "off".
        if (i == 1) {
            str = "on";
        } else {
            str = "off";
        }
        PaasEventTrackProxy.INSTANCE.onEventV3("account_auth_switch", new EventParams21().putString("account_type", "link").putString("enter_from", str2).putString("to_status", str).map);
        // The base handler runs after logging, so the event is sent even if the base click
        // handling throws.
        super.onSwitchClick(i, view);
    }
}
