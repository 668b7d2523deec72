/*
 * Resets the shared background for a normal audience member after a character switch, then
 * unregisters itself from the multi-guest service. If the assem is not a normal audience member,
 * it only unregisters. Otherwise it logs the reset and hides the shared background view. It then
 * reads the image path from the shared-bg ability's state and the audience layout params from the
 * data channel, and passes both to updateShareBgForAudience.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.AudienceVideoViewParams;
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SwitchCharacterBgResetTask extends MultiGuestEventAdapter {
    public final WindowMaskAssem assem;

    public SwitchCharacterBgResetTask(WindowMaskAssem windowMaskAssem) {
        super();
        this.assem = windowMaskAssem;
    }

    @Override
    public void onCharacterSwitched(LayoutInfo3 layoutInfo3, int i) {
        // Both paths unregister, so the task stays registered for at most one switch event.
        if (!this.assem.isNormalAudience) {
            ServiceLocator7.getMultiGuestV3Service().unregisterTask(this);
            return;
        }
        LinkMicALogger.iWithDefaults(12, "shared_bg", "WindowMaskAssem switchCharacter, execute delay task to reset bg after become audience",
                null, null);
        AvatarView6 shareBgView = this.assem.shareBgView;
        if (shareBgView != null) {
            ViewHider.hide(shareBgView);
        }
        WindowMaskAssem windowMaskAssem = this.assem;
        ISharedBgAbility sharedBgAbility = windowMaskAssem.sharedBgAbility;
        AssemViewModel guestViewModel;
        GuestSharedBg guestSharedBg;
        String str;
        // Any null ability, view model or state yields a null path instead of skipping the update.
        if (sharedBgAbility != null && (guestViewModel = sharedBgAbility.getGuestViewModel()) != null
                && (guestSharedBg = (GuestSharedBg) guestViewModel.getState()) != null) {
            str = guestSharedBg.imageFilePath;
        } else {
            str = null;
        }
        DataChannel dataChannel = this.assem.dataChannel;
        // A null channel gives null params, and the update still runs with them.
        AudienceLayoutParams audienceLayoutParams = dataChannel == null ? null : (AudienceLayoutParams) dataChannel.getData(AudienceVideoViewParams.class);

        windowMaskAssem.updateShareBgForAudience(audienceLayoutParams, str);
        ServiceLocator7.getMultiGuestV3Service().unregisterTask(this);
    }
}
