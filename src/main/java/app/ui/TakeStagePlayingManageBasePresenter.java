/*
 * Base presenter for the take-stage playing-management view, declaring start and stop hooks that
 * every concrete subclass must supply. Its constructor takes the concrete fragment and hands it to
 * the superclass as the view.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageContract$AbsView;
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class TakeStagePlayingManageBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<TakeStagePlayingManageContract$AbsView> {
    public abstract void onPlayingStarted();

    public abstract void onPlayingStopped();

    public TakeStagePlayingManageBasePresenter(TakeStagePlayingManageFragment takeStagePlayingManageFragment) {
        super(takeStagePlayingManageFragment);
    }
}
