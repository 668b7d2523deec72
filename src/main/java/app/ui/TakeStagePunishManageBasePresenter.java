package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.punish.TakeStagePunishManageContract$AbsView;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.punish.TakeStagePunishManageFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStagePunishManageBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStagePunishManageContract$AbsView> {
    public abstract void refreshData();

    public abstract void resetData();

    /**
     * Passes the fragment upward as the presenter's view.
     */
    public TakeStagePunishManageBasePresenter(TakeStagePunishManageFragment takeStagePunishManageFragment) {
        super(takeStagePunishManageFragment);
    }
}
