package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageAudienceFragment;

/**
 * Default presenter whose refreshData and resetData are empty, so calling either one changes no
 * state.
 */
public final class TakeStagePlayingManageAudienceDefaultPresenter extends TakeStagePlayingManageAudienceBasePresenter {
    @Override
    public final void refreshData() {
    }

    @Override
    public final void resetData() {
    }

    public TakeStagePlayingManageAudienceDefaultPresenter(TakeStagePlayingManageAudienceFragment takeStagePlayingManageAudienceFragment) {
        super(takeStagePlayingManageAudienceFragment);
    }
}
