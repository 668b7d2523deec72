/*
 * Fixes the generic view type of the base dialog-fragment presenter to the take-stage invitee view
 * contract, passing the view to the superclass.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.invitee.TakeStageInviteeContract$AbsView;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStageInviteeBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStageInviteeContract$AbsView> {
    public TakeStageInviteeBasePresenter(TakeStageInviteeContract$AbsView view) {
        super(view);
    }
}
