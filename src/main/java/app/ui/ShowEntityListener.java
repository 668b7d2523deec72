/*
 * Passes only the finish state of a countdown to the live show entity by calling onShowFinished;
 * attach, start and idle do nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LiveShowEntity;

public final class ShowEntityListener implements CountdownStateCallback {
    public final LiveShowEntity entity;

    public ShowEntityListener(LiveShowEntity entity) {
        this.entity = entity;
    }

    @Override
    public final void onAttach(ShowGuestCallback callback) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        entity.onShowFinished();
    }

    @Override
    public final void onIdle() {
    }
}
