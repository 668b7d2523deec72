/*
 * Handles the music toggle in the subscriber-only live settings. It applies the switch state, then
 * sends a click event with the current user as anchor, the fragment's click position, and whether
 * the switch was turned on or off.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingFragment;
import com.bytedance.android.livesdk.userservice.UserService;

public final class SubOnlyLiveMusicSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final SwitchCell settingsHolder;
    public final SubOnlyLiveSettingFragment fragment;

    public SubOnlyLiveMusicSwitchListener(SwitchCell switchCell, SubOnlyLiveSettingFragment fragment) {
        this.settingsHolder = switchCell;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The state is read from the switch cell, not from the isChecked argument, both for
        // applying it and for the event.
        LiveSubUtils.applyMusicSwitch(settingsHolder.isChecked());
        boolean checked = settingsHolder.isChecked();
        LiveEvent event = LiveEventBuilder.create("livesdk_sub_only_live_use_music_click");
        event.appendCommonParams();
        // Each addParam call passes the value before its key name.
        event.addParam(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "anchor_id");
        event.addParam(fragment.clickPosition, "click_position");
        event.addParam(checked ? "turn_on" : "turn_off", "click_type");
        event.send();
    }
}
