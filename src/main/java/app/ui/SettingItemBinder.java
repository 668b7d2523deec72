/*
 * Pushes a SettingItemState into a CommonSettingItemStatus: looks up a privacy restriction for the
 * item's key, decides visibility, dimming and checked state, then installs a
 * SettingItemClickListener that reads the isDisabled result stored here at click time.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.internal.IPrivacyService;
import com.ss.android.ugc.aweme.shortvideo.model.CommonSettingItemStatus;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

public final class SettingItemBinder {
    public final CommonSettingItemStatus status;
    public boolean isDisabled;

    public SettingItemBinder(CommonSettingItemStatus commonSettingItemStatus) {
        this.status = commonSettingItemStatus;
    }

    public final void bind(final SettingItemState settingItemState) {
        final PrivacySettingsRestrictionItem item = ComplianceServiceProvider.getPrivacyService().getRestrictionItem(1, settingItemState.key);
        // A missing restriction counts as show type 0; type 2 hides the item and type 1 disables
        // it.
        final int showType = item != null ? item.getShowType() : 0;
        boolean privacyEnabled = ((IPrivacyService) ServiceManager.get().getService(IPrivacyService.class)).isPrivacyEnabled();
        if (settingItemState.visible && showType != 2) {
            this.status._visibility.setValue(0);
            // Example: a visible, checked item with no restriction, privacy off and no locks is
            // enabled, full alpha and checked; privacyLocked alone with mutedResId 0 does not
            // disable it.
            this.isDisabled = privacyEnabled && settingItemState.disabledResId != 0 || showType == 1 || (settingItemState.privacyLocked && settingItemState.mutedResId != 0) || DuetStitchUtils.hasMaxDuration(settingItemState.maxDuration) || settingItemState.matureThemeLocked || settingItemState.locked;
            if (this.isDisabled) {
                this.status._alpha.setValue(Float.valueOf(0.4f));
                this.status._isDisabled = this.isDisabled;
            } else {
                this.status._alpha.setValue(Float.valueOf(1.0f));
            }
            this.status._checked.setValue(Boolean.valueOf(settingItemState.checked && !this.isDisabled));
            // forceDisabled overrides the computed result, dimming and unchecking the item even
            // when no other lock applies.
            if (settingItemState.forceDisabled) {
                this.status._alpha.setValue(Float.valueOf(0.4f));
                this.status._isDisabled = true;
                this.status._checked.setValue(false);
            }
            this.status.setOnClickListener(new SettingItemClickListener(this, settingItemState, showType, privacyEnabled, item));
            return;
        }
        // 8 is View.GONE, against 0 for View.VISIBLE above.
        this.status._visibility.setValue(8);
    }
}
