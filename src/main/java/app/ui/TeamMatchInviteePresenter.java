package app.ui;

import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.invitee.view.TeamMatchInviteeFragment;

/**
 * Adds no behaviour. It only passes the fragment to the base.
 */
public final class TeamMatchInviteePresenter extends TeamMatchInviteeBasePresenter {
    public TeamMatchInviteePresenter(TeamMatchInviteeFragment teamMatchInviteeFragment) {
        super(teamMatchInviteeFragment);
    }
}
