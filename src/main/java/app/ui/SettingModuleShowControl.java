/*
 * Value holder for two switches, read from live settings, that decide whether the layout module
 * and the auto-approval module appear on a setting page. Equality, hash and text form depend only
 * on those two flags, so two instances built under the same settings compare equal.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAddAutoAcceptInGoLivePageSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicMgPreviewLivePageSetting;

public final class SettingModuleShowControl {
    public final boolean showAutoApprovalSettingModule;
    public final boolean showLayoutSettingModule;

    /**
     * Both flags are sampled once, at construction, so later setting changes are not seen by an
     * existing instance.
     */
    public SettingModuleShowControl(int mask) {
        boolean layout = LinkMicMgPreviewLivePageSetting.INSTANCE.enable();
        boolean approval = MultiGuestAddAutoAcceptInGoLivePageSetting.INSTANCE.enable();
        this.showLayoutSettingModule = layout;
        this.showAutoApprovalSettingModule = approval;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SettingModuleShowControl)) {
            return false;
        }
        SettingModuleShowControl settingModuleShowControl = (SettingModuleShowControl)object;
        if (this.showLayoutSettingModule != settingModuleShowControl.showLayoutSettingModule) {
            return false;
        }
        if (this.showAutoApprovalSettingModule != settingModuleShowControl.showAutoApprovalSettingModule) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two flag hashes as layout times 31 plus approval, using the same two fields
        // that equals compares.
        int bl = ViewUtils5.hashBoolean(this.showLayoutSettingModule);
        int n = ViewUtils5.hashBoolean(this.showAutoApprovalSettingModule);
        return bl * 31 + n;
    }

    @Override
    public final String toString() {
        // Produces text such as SettingModuleShowControl(showLayoutSettingModule=true,
        // showAutoApprovalSettingModule=false).
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("SettingModuleShowControl(showLayoutSettingModule=");
        stringBuilder.append(this.showLayoutSettingModule);
        stringBuilder.append(", showAutoApprovalSettingModule=");
        stringBuilder.append(this.showAutoApprovalSettingModule);
        stringBuilder.append(')');
        return StringBuilderUtils.toText(stringBuilder);
    }

    public SettingModuleShowControl() {
        this(0);
    }
}
