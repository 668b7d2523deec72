/*
 * Concrete inviter-select presenter that adds nothing beyond passing the inviter-select fragment,
 * as its view, to the base constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.takestage.connection.inviter.TakeStageInviterSelectFragment;

public final class TakeStageInviterSelectPresenterImpl extends TakeStageInviterSelectBasePresenter {
    public TakeStageInviterSelectPresenterImpl(TakeStageInviterSelectFragment takeStageInviterSelectFragment) {
        super(takeStageInviterSelectFragment);
    }
}
