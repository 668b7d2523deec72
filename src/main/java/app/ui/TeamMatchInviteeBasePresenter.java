package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.invitee.view.ITeamMatchInviteeContract$View;

/**
 * Base for team match invitee presenters, typed on the invitee view contract so any implementation
 * can be bound.
 */
public abstract class TeamMatchInviteeBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<ITeamMatchInviteeContract$View> {
    public TeamMatchInviteeBasePresenter(ITeamMatchInviteeContract$View iTeamMatchInviteeContract$View) {
        super(iTeamMatchInviteeContract$View);
    }
}
