/*
 * Result callback for a team-pair invite request, bound to a role flag and the anchor's
 * none-state. On error, it shows the server prompt or a default toast, then moves the state to
 * preparing with a cancel-before-invite source unless the data channel says team pairing is still
 * in progress. On success, it marks the room state as settling, shows toasts, switches the
 * controller to 2v2 and refreshes its model, then moves the state to invited.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.business.event.BattleIsInTeamPairing;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class TeamPairInviteCallback implements ResultCallback30<Object> {
    public final boolean isInviter;
    public final MatchStateNoneAnchor state;

    public TeamPairInviteCallback(boolean isInviter, MatchStateNoneAnchor matchStateNoneAnchor) {
        this.isInviter = isInviter;
        this.state = matchStateNoneAnchor;
    }

    @Override
    public void onError(int code, String message, Throwable throwable) {
        MatchStateNoneAnchor matchStateNoneAnchor = this.state;
        // A toast is shown only when a throwable is given. A non-server exception or a null or
        // empty prompt shows the default string resource, while a non-empty server prompt is shown
        // as text.
        if (throwable != null) {
            String prompt;
            if (!(throwable instanceof ApiServerException) || (prompt = ((ApiServerException) throwable).getPrompt()) == null) {
                prompt = "";
            }
            if (prompt.length() == 0) {
                ToastUtils.showToast(R.string.xs8);
            } else {
                ToastUtils.showToastText(prompt);
            }
        }
        // A missing controller or data channel, or a null flag object from cd0, falls through to
        // the preparing transition below.
        MatchController matchController = matchStateNoneAnchor.controller;
        if (matchController != null) {
            DataChannel dataChannel = matchController.getDataChannel();
            if (dataChannel != null) {
                TeamPairFlagData teamPairFlagData = (TeamPairFlagData) dataChannel.cd0(BattleIsInTeamPairing.class);
                // Still pairing as a team: keep the current state
                if (teamPairFlagData != null && teamPairFlagData.isInTeamPair) {
                    return;
                }
            }
        }
        BaseMultiMatchState.enterPreparingState(matchStateNoneAnchor, InviteSource.CANCEL_BEFORE_INVITE);
    }

    @Override
    public void onSuccess(Object result) {
        // The role's room state is marked as settling before the toasts and the state change; a
        // null state skips this step.
        BattleRoomState battleRoomState = LiveInteractServices.getLiveMatchService().getMatchState(this.isInviter);
        if (battleRoomState != null) {
            battleRoomState.setSettling(true);
        }
        MatchErrorToaster.showNoPermissionToast();
        // The extra toast appears only when MatchGiftHelper.hasGift reports a gift for the stored
        // role flag.
        if (MatchGiftHelper.hasGift(this.isInviter)) {
            ToastUtils.showToast(R.string.xry);
        }
        MatchController matchController = this.state.controller;
        if (matchController != null) {
            // The match type is set before the model updater runs; a null model or updater skips
            // only the update.
            matchController.setMatchType(MatchType.MATCH_TYPE_2V2);
            LiveMatchModel liveMatchModel = matchController.getLiveMatchModel();
            if (liveMatchModel != null) {
                MatchModelUpdater matchModelUpdater = liveMatchModel.updater;
                if (matchModelUpdater != null) {
                    matchModelUpdater.update();
                }
            }
        }
        // This transition runs even when there is no controller, and it passes null as the second
        // argument and a fixed 3 as the last.
        BaseMultiMatchState.enterInvitedState(this.state, null, InviteSource.INVITER_SUGGESTED_TEAM_PAIR, 3);
    }
}
