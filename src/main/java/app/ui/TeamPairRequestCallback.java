/*
 * Handles the result of a team-pair request for one delegate and holder. On error it may toast the
 * server's prompt or a fixed message, then calls the delegate's failure callback unless the data
 * channel says team pairing is under way. On success it marks the battle room state as settling,
 * runs toast helpers, unpauses the match room, dismisses the host dialog and calls the success
 * callback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class TeamPairRequestCallback implements ResultCallback30 {

    public final TeamPairDelegate delegate;
    public final TeamPairViewHolder holder;

    public TeamPairRequestCallback(TeamPairDelegate delegate, TeamPairViewHolder holder) {
        this.delegate = delegate;
        this.holder = holder;
    }

    @Override
    public final void onError(int errorCode, String errorMsg, Throwable error) {
        this.holder.getClass();
        // A null error shows no toast but still reaches the failure check below.
        if (error != null) {
            String str;
            // Only an ApiServerException with a non-empty prompt shows that prompt; any other
            // error, or an empty prompt, shows the fixed string resource.
            if (!(error instanceof ApiServerException) || (str = ((ApiServerException) error).getPrompt()) == null) {
                str = "";
            }
            if (str.length() == 0) {
                ToastUtils.showToast(R.string.xs8);
            } else {
                ToastUtils.showToast(str);
            }
        }
        DataChannel dataChannel = this.delegate.channel;
        if (dataChannel != null) {
            TeamPairFlagData pairingData = (TeamPairFlagData) dataChannel.getData(BattleIsInTeamPairing.class);
            // While the channel flags the room as in team pairing, the failure callback is
            // skipped.
            if (pairingData != null && pairingData.isInTeamPair) {
                return;
            }
        }
        this.delegate.onFailure.invoke();
    }

    @Override
    public final void onSuccess(Object obj) {
        BattleRoomState battleRoomState = LiveInteractServices.getLiveMatchService().getBattleRoomState(this.delegate.isRematch);
        if (battleRoomState != null) {
            battleRoomState.setSettling(true);
        }
        MatchErrorToaster.showNoPermissionToast();
        // The extra toast depends on the gift check for this rematch flag.
        if (MatchGiftHelper.hasGift(this.delegate.isRematch)) {
            ToastUtils.showToast(R.string.xry);
        }
        LiveMatchHelper liveMatchHelper = LiveInteractServices.getLiveMatchHelper();
        if (liveMatchHelper != null) {
            MultiGuestController multiGuestController = liveMatchHelper.getMatchRoom();
            if (multiGuestController != null) {
                multiGuestController.setPaused(false);
            }
        }
        MatchPanelHost dialog = this.delegate.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.delegate.onSuccess.invoke();
    }
}
