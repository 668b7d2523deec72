package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageAudienceContract$AbsView;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageAudienceFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStagePlayingManageAudienceBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStagePlayingManageAudienceContract$AbsView> {
    public abstract void refreshData();

    public abstract void resetData();

    /**
     * The fragment is handed to the superclass as this presenter's view.
     */
    public TakeStagePlayingManageAudienceBasePresenter(TakeStagePlayingManageAudienceFragment takeStagePlayingManageAudienceFragment) {
        super(takeStagePlayingManageAudienceFragment);
    }
}
