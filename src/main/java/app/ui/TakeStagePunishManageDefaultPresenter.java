package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.punish.TakeStagePunishManageFragment;

/**
 * Both data hooks are empty, so refresh and reset calls have no effect here.
 */
public final class TakeStagePunishManageDefaultPresenter extends TakeStagePunishManageBasePresenter {
    @Override
    public final void refreshData() {
    }

    @Override
    public final void resetData() {
    }

    public TakeStagePunishManageDefaultPresenter(TakeStagePunishManageFragment takeStagePunishManageFragment) {
        super(takeStagePunishManageFragment);
    }
}
