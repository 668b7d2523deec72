/*
 * Captures the arguments of a showdown confirmation and, once onSuccess arrives, passes them with
 * the view model to GuestShowdownAnchorViewModel.confirmShowdown. The result string itself is not
 * read.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class ShowdownRequestCallback implements ZoomCallback3 {
    @Override
    public void onError(int code, String message, String detail, Throwable throwable) {
    }

    @Override
    public void onPositions(List<PosIdentity> positions, Function1<? super PosIdentity, Unit> action) {
    }

    @Override
    public void onSuccess(String result) {
        // Arguments are forwarded in the same order as the constructor takes them.
        GuestShowdownAnchorViewModel.confirmShowdown(this.force, this.viewModel, this.playId, this.trafficData, this.duration, this.loserNum, this.callback);
    }

    public final boolean force;
    public final GuestShowdownAnchorViewModel viewModel;
    public final long playId;
    public final PlayTrafficData trafficData;
    public final long duration;
    public final int loserNum;
    public final Function1<Boolean, Unit> callback;

    /**
     * The unchecked cast holds because a function accepting any supertype of Boolean also accepts
     * Boolean; generics are erased, so nothing is checked at run time.
     */
    @SuppressWarnings("unchecked")
    public ShowdownRequestCallback(boolean force, GuestShowdownAnchorViewModel viewModel, long playId, PlayTrafficData trafficData, long duration, int loserNum, Function1<? super Boolean, Unit> callback) {
        this.force = force;
        this.viewModel = viewModel;
        this.playId = playId;
        this.trafficData = trafficData;
        this.duration = duration;
        this.loserNum = loserNum;
        this.callback = (Function1<Boolean, Unit>) callback;
    }
}
