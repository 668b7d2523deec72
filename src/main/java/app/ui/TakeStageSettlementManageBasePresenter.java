package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.settlement.TakeStageSettlementManageContract$AbsView;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.settlement.TakeStageSettlementManageFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStageSettlementManageBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStageSettlementManageContract$AbsView> {
    public abstract void refreshData();

    public abstract void resetData();

    /**
     * Forwards the fragment to the superclass as the view.
     */
    public TakeStageSettlementManageBasePresenter(TakeStageSettlementManageFragment takeStageSettlementManageFragment) {
        super(takeStageSettlementManageFragment);
    }
}
