/*
 * Fixes the generic view type of the base dialog-fragment presenter to the take-stage
 * inviter-waiting view contract, passing the view to the superclass unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterWaitingContract$AbsView;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStageInviterWaitingBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStageInviterWaitingContract$AbsView> {
    public TakeStageInviterWaitingBasePresenter(TakeStageInviterWaitingContract$AbsView view) {
        super(view);
    }
}
