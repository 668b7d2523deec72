/*
 * Concrete playing-management presenter whose start and stop hooks are empty, so it adds no
 * behavior beyond the base constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment;

public final class TakeStagePlayingManagePresenterImpl extends TakeStagePlayingManageBasePresenter {
    public TakeStagePlayingManagePresenterImpl(TakeStagePlayingManageFragment takeStagePlayingManageFragment) {
        super(takeStagePlayingManageFragment);
    }

    /**
     * Does nothing; the start and stop hooks have no effect in this presenter.
     */
    @Override
    public final void onPlayingStarted() {
    }

    @Override
    public final void onPlayingStopped() {
    }
}
