package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.settlement.TakeStageSettlementManageFragment;

/**
 * refreshData and resetData are empty. Any other behaviour comes from the base presenter.
 */
public final class TakeStageSettlementManageDefaultPresenter extends TakeStageSettlementManageBasePresenter {
    @Override
    public final void refreshData() {
    }

    @Override
    public final void resetData() {
    }

    public TakeStageSettlementManageDefaultPresenter(TakeStageSettlementManageFragment takeStageSettlementManageFragment) {
        super(takeStageSettlementManageFragment);
    }
}
