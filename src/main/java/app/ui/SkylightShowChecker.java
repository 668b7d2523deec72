/*
 * Runnable that reports the skylight exposure event between trace begin and end markers. Errors
 * are rethrown unless ExceptionFilter says to ignore them.
 */
package app.ui;

public final class SkylightShowChecker implements Runnable {
	public static final SkylightShowChecker INSTANCE = new SkylightShowChecker();

	@Override
	public final void run() {
		TraceLogger.begin("DrawerFollowingHelper@e8c2.checkExploreSkylightShow$1");

		try {
			reportSkylightShow();
		} catch (Throwable e) {
			if (!ExceptionFilter.shouldIgnore(e)) {
				throw e;
			}
		}

		TraceLogger.end("DrawerFollowingHelper@e8c2.checkExploreSkylightShow$1");
	}

	public static void reportSkylightShow() {
		// Nothing happens unless the expand container is visible.
		if (DrawerFeedController.isViewVisible(DrawerFeedController.expandContainer)) {
			// Sent when compact, or when there are 4 or fewer items, so 3 items in expanded mode
			// still report. MoreShowChecker covers the opposite case.
			if (DrawerFeedController.isCompact || DrawerFeedController.feedItemCount <= 4) {
				EventLogBuilder builder = LiveEventFactory.createEvent("livesdk_explore_skylight_show");
				builder.putValue(DrawerFeedController.currentTab, "tab_type");
				builder.putValue(DrawerFeedController.clickEvent, "action_type");
				builder.putValue(DrawerFeedController.feedItemCount, "following_number");
				builder.putValue(CategoryMapHolder.current.landingReason, "landing_reason");
				builder.putValue(ClickReportState.enterFromMerge, "enter_from_merge");
				builder.putValue(ClickReportState.enterMethod, "enter_method");
				builder.send();
			}

			// Set whenever the container is visible, even when no event is sent.
			DrawerFeedController.isRefreshing = true;
		}
	}
}
