/*
 * Scroll-event consumer that ignores the event value. While DrawerFeedController.isPaused is true,
 * which holds between holder attach and detach, it runs both exposure checks between trace
 * markers.
 */
package app.ui;

public final class ScrollEventHandler<T> implements Consumer2 {
	public static final ScrollEventHandler INSTANCE = new ScrollEventHandler<>();

	@Override
	public final void accept(Object v) {
		TraceLogger.begin("FollowDrawerWindowViewHolder@cbd3.registerScrollEvent$1");

		if (DrawerFeedController.isPaused) {
			DrawerFeedController.checkExploreSkylightShow();
			DrawerFeedController.checkBottomMoreShow();
		}

		TraceLogger.end("FollowDrawerWindowViewHolder@cbd3.registerScrollEvent$1");
	}
}
