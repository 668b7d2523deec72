/*
 * Handles a click by dismissing the community fragment and then opening the sub wave settings
 * popup from settings with extra tracking fields.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.livesetting.subscription.SubWaveLynxUrlSetting;

import java.util.Map;

public final class SubWaveSettingsClickListener implements View.OnClickListener {
    public final SubscriptionCommunityFragment fragment;

    @Override
    public final void onClick(View v) {
        // Here dismissal comes before the context and tracking parameters are read from the
        // fragment, the reverse of the other listeners.
        this.fragment.dismiss();
        SchemeOpener opener = SchemeOpener.INSTANCE;
        Context context = this.fragment.getContext();
        String waveSettingPopup = SubWaveLynxUrlSetting.INSTANCE.getWaveSettingPopup();
        Map<String, String> buildTrackingParams = this.fragment.buildTrackingParams(null);
        buildTrackingParams.put("previous_page_name", "subscription_management_popup");
        // enable_wave_status mirrors perksAvailable as 1 or 0, and is_live is always 1 from this
        // entry.
        buildTrackingParams.put("enable_wave_status", this.fragment.perksAvailable ? "1" : "0");
        buildTrackingParams.put("previous_page", "management_page");
        buildTrackingParams.put("is_live", "1");
        opener.getClass();
        SchemeOpener.openScheme(context, waveSettingPopup, buildTrackingParams);
    }

    public SubWaveSettingsClickListener(SubscriptionCommunityFragment fragment) {
        this.fragment = fragment;
    }
}
