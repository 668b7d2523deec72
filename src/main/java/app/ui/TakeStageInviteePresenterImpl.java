/*
 * Concrete invitee presenter that only passes the invitee fragment, as its view, to the base
 * constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.invitee.TakeStageInviteeFragment;

public final class TakeStageInviteePresenterImpl extends TakeStageInviteeBasePresenter {
    public TakeStageInviteePresenterImpl(TakeStageInviteeFragment takeStageInviteeFragment) {
        super(takeStageInviteeFragment);
    }
}
