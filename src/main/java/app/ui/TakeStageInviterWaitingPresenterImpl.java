/*
 * Concrete inviter-waiting presenter that adds nothing beyond passing the inviter-waiting
 * fragment, as its view, to the base constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterWaitingFragment;

public final class TakeStageInviterWaitingPresenterImpl extends TakeStageInviterWaitingBasePresenter {
    public TakeStageInviterWaitingPresenterImpl(TakeStageInviterWaitingFragment takeStageInviterWaitingFragment) {
        super(takeStageInviterWaitingFragment);
    }
}
