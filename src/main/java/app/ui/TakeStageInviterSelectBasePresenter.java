/*
 * Fixes the generic view type of the base dialog-fragment presenter to the take-stage
 * inviter-select view contract, passing the view to the superclass unchanged.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterSelectContract$AbsView;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStageInviterSelectBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStageInviterSelectContract$AbsView> {
    public TakeStageInviterSelectBasePresenter(TakeStageInviterSelectContract$AbsView view) {
        super(view);
    }
}
