/*
 * Reacts to a change of the checked option in the save-option radio group. It hides the moderation
 * tip, records the matching save-upload type code in settings, and then refreshes the owner's
 * title for the new id.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.tiktok.lite.R;

public final class SaveOptionCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // hide moderation tip when checked changed
        TuxTextView moderationTipView = owner.moderationTipView;
        if (moderationTipView != null) {
            ViewUtils5.updateVisibility(moderationTipView, View.GONE);
        }
        // Each selectable id writes its code (cir 1, cfr 11, cg3 7, the same codes
        // getSaveUploadType returns), turns auto-save on, and cancels synthesis with its own
        // reason. cancelSynthesisOnce lets only the first reason through.
        if (checkedId == R.id.cir) {
            SettingsHolder8.settings.saveUploadTypePref().setValue(1);
            owner.cancelSynthesisOnce("sync_share_save_local");
            SharePrefCache.inst().getAutoSaveVideo().setValue(true);
        } else {
            boolean isLine = checkedId == R.id.cfr;
            if (isLine) {
                SettingsHolder8.settings.saveUploadTypePref().setValue(11);
                owner.cancelSynthesisOnce("sync_share_save_line");
                SharePrefCache.inst().getAutoSaveVideo().setValue(true);
            } else {
                boolean isFacebook = checkedId == R.id.cg3;
                if (isFacebook) {
                    SettingsHolder8.settings.saveUploadTypePref().setValue(7);
                    owner.cancelSynthesisOnce("sync_share_save_messenger");
                    SharePrefCache.inst().getAutoSaveVideo().setValue(true);
                } else {
                    // reset only when the post is not private
                    boolean isPrivateAccount = (Boolean) SharePrefCache.inst().getIsAwemePrivate().getValue();
                    // Any other id, including -1 when the group is cleared, resets the code to 0
                    // and turns auto-save off. A private account instead keeps the stored code, so
                    // syncAvailability(false) can later restore that option.
                    if (!isPrivateAccount) {
                        SettingsHolder8.settings.saveUploadTypePref().setValue(0);
                        SharePrefCache.inst().getAutoSaveVideo().setValue(false);
                    }
                }
            }
        }
        this.owner.updateTitleText(checkedId);
    }

    public SaveOptionCheckListener(SilentSharePanel silentSharePanel) {
        this.owner = silentSharePanel;
    }

    public final SaveOptionView owner;
}
