/*
 * Handles the social-avatar checkbox being checked on the profile edit screen. It disables the
 * original checkbox and avatar view, enables the social avatar view and records avatar type 1 on
 * the fragment. If 1 already matches the fragment's current type, it only re-enables a view and
 * the checkbox. Otherwise it submits an update request when the controller and requester exist,
 * and starts a status check for the current user's uid. Afterward it resets the checkbox and,
 * unless a switch is in progress, passes the user's dynamic social avatar URLs to the original
 * avatar view's ability before clearing the switching flag.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.avatar.AvatarComponentView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.AvatarSizeUrlStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.ui.MusProfileEditFragment;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.ur.socialavatar.UpdateSocialAvatarStruct;

import java.util.List;

public final class SocialAvatarCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TuxCheckBox originalCheckBox;
    public final AvatarComponentView originalAvatarView;
    public final View rootView;
    public final MusProfileEditFragment editFragment;
    public final AvatarComponentView socialAvatarView;
    public final TuxCheckBox socialCheckBox;

    public SocialAvatarCheckedListener(TuxCheckBox tuxCheckBox, AvatarComponentView avatarComponentView, AvatarComponentView avatarComponentView2, MusProfileEditFragment musProfileEditFragment, View view, TuxCheckBox tuxCheckBox2) {
        this.originalCheckBox = tuxCheckBox;
        this.originalAvatarView = avatarComponentView;
        this.socialAvatarView = avatarComponentView2;
        this.editFragment = musProfileEditFragment;
        this.rootView = view;
        this.socialCheckBox = tuxCheckBox2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Only a check event acts; an uncheck does nothing.
        if (z) {
            this.originalCheckBox.setEnabled(false);
            this.originalAvatarView.setEnabled(false);
            this.socialAvatarView.setEnabled(true);
            this.editFragment.updateAvatarSelection(1);
            this.editFragment.socialAvatarType = 1;
            int i = LogUtils.level;
            // The message is built but its result is discarded.
            StringBuilderPool.release(StringBuilderPool.obtain().append("socialAvatarCheckbox setOnCheckedChangeListener, newSocialAvatarType is ").append(this.editFragment.socialAvatarType).append(", currentSocialAvatarType is ").append(this.editFragment.currentSocialAvatarType));
            MusProfileEditFragment musProfileEditFragment2 = this.editFragment;
            // Example: with currentSocialAvatarType already 1, no request is sent, and the p8l
            // view (if found) and socialCheckBox are re-enabled.
            if (musProfileEditFragment2.socialAvatarType == musProfileEditFragment2.currentSocialAvatarType) {
                View findViewById = this.rootView.findViewById(R.id.p8l);
                if (findViewById != null) {
                    findViewById.setEnabled(true);
                }
                this.socialCheckBox.setEnabled(true);
            } else {
                // Both objects must be non-null. If either is null, the request and its log are
                // skipped, but the status check below still runs.
                if (!(this.editFragment.getSocialAvatarController() == null || this.editFragment.getSocialAvatarRequester() == null)) {
                    // Only the type is filled in the struct; the other six fields are null.
                    this.editFragment.getSocialAvatarController().pendingStruct = new UpdateSocialAvatarStruct(Integer.valueOf(this.editFragment.socialAvatarType), null, null, null, null, null, null);
                    this.editFragment.getSocialAvatarRequester().submitRequest(this.editFragment.getSocialAvatarController().createRequest());
                    AnalyticsLogger.logUpdateProfilePhotoStatus("edit_profile_switch_head", true, false);
                }
                // A null user or a null uid skips the status check.
                User user = this.editFragment.getCurrentUser();
                String uid = user != null ? user.getUid() : null;
                if (uid != null) {
                    SocialAvatarStatusChecker.launchWhenSuccessful(uid);
                }
            }
            // Runs on both branches, so the checkbox always ends up unchecked and enabled.
            this.socialCheckBox.setChecked(false);
            this.socialCheckBox.setEnabled(true);
            MusProfileEditFragment musProfileEditFragment3 = this.editFragment;
            // The flag is read before it is cleared below, so the URLs are passed on only when no
            // switch was in progress.
            if (!musProfileEditFragment3.isSwitchingAvatar) {
                // getUser() must return non-null here. Each later step stops quietly on a null
                // avatar struct, URL model, list or ability.
                AvatarSizeUrlStruct dynamicSocialAvatar = musProfileEditFragment3.getUser().getDynamicSocialAvatar();
                if (dynamicSocialAvatar != null) {
                    UrlModel avatarLarger = dynamicSocialAvatar.getAvatarLarger();
                    if (avatarLarger != null) {
                        List<String> urlList = avatarLarger.getUrlList();
                        if (urlList != null) {
                            SocialAvatarAbility socialAvatarAbility = this.originalAvatarView.getSocialAvatarAbility();
                            if (socialAvatarAbility != null) {
                                // The list goes to the ability of the view held as
                                // originalAvatarView, not the social one.
                                socialAvatarAbility.onNamesChanged(urlList);
                            }
                        }
                    }
                }
            }
            // Cleared on every check event, whichever branch ran.
            this.editFragment.isSwitchingAvatar = false;
        }
    }
}
