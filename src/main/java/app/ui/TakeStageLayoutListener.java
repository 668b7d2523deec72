/*
 * Layout-animation listener bound to one LinkRoomController: when the animation ends it removes
 * itself from the controller's guest state and then refreshes that state, while the start and
 * time-update callbacks only log.
 */
package app.ui;

public final class TakeStageLayoutListener implements LinkMicStateListener {
    public final LinkRoomController linkRoomController;

    public TakeStageLayoutListener(LinkRoomController linkRoom) {
        this.linkRoomController = linkRoom;
    }

    @Override
    public final void onLayoutAnimationDidEnd() {
        Logger26.info("TakeStageLayoutUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLayoutAnimationDidEnd, ").append("")));
        // The controller given at construction must be non-null and return a non-null guest state,
        // or these calls throw NullPointerException.
        this.linkRoomController.getLinkGuestState().removeListener(this);
        this.linkRoomController.getLinkGuestState().refresh();
    }

    @Override
    public final void onLayoutAnimationWillStart() {
        Logger26.info("TakeStageLayoutUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLayoutAnimationWillStart, ").append("")));
    }

    @Override
    public final void onTimeUpdate(long j, long j2) {
        Logger26.info("TakeStageLayoutUtil", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onLayoutAnimationDidOccurError, ").append("").append(", code:").append(j).append(", subCode:").append(j2)));
    }
}
