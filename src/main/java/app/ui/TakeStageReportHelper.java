/*
 * Passes an invite's inviter id, invite uid, sub-match type and rematch flag to the tracking
 * utility, along with the success flag the caller supplies.
 */
package app.ui;

public final class TakeStageReportHelper {

    // Reports the take-stage invitation result for tracking
    public static final void reportStageResult(TakeStageInviteeCoordinator coordinator, boolean success) {
        TakeStageInviteInfo inviteInfo = coordinator.inviteInfo;
        // Without invite info, nothing is reported.
        if (inviteInfo == null) {
            return;
        }
        PkTrackingUtil tracker = PkTrackingUtil.instance;
        long inviterOpenId = inviteInfo.inviter.id;
        long inviterId = inviteInfo.inviteUid;
        // The rematch flag sent with the event comes from the invite type.
        boolean flag = inviteInfo.inviteType.isRematch();
        tracker.logConnectionInvited(inviterOpenId, inviterId, PkTrackingUtil.getTakeStageSubMatchType(), "take_stage", success, flag);
    }
}
