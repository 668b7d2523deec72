/*
 * Polls the caption list while it scrolls, highlights a row chosen from the first fully visible
 * one and syncs the timeline to that row. run wraps syncScrollPosition in trace markers and an
 * exception filter. syncScrollPosition reposts this runnable to progressHandler each time it
 * completes, so the loop runs until that handler's callbacks are removed, which
 * CaptionScrollStateListener does when scrolling goes idle.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity;

public final class ScrollSyncRunnable implements Runnable {

    public final CreatorCaptionEditActivity activity;

    public ScrollSyncRunnable(CreatorCaptionEditActivity activity) {
        this.activity = activity;
    }

    public final void syncScrollPosition() {

        // Only sync when not loading and the list is shown with an adapter
        if (!(Boolean) activity.getViewModel().isLoading.getValue() && activity.getRecyclerView().isShown()
                && activity.getRecyclerView().getAdapter() != null) {

            int firstFullVisibleIdx = activity.layoutManager.findFirstCompletelyVisibleItemPosition();

            // -1 means no row is fully visible, so nothing is highlighted this round but polling
            // continues.
            if (firstFullVisibleIdx != -1) {
                int targetPrefIndex;

                // Pick the caption row to highlight from the first fully visible one
                switch (firstFullVisibleIdx) {
                    case 0:
                        targetPrefIndex = 0;
                        break;
                    case 1:
                        // For row 1, if its bottom edge sits above 80 dp it is treated as near the
                        // top, and row 2 is preferred, capped at the last index.
                        View firstVisibleView = activity.layoutManager.findViewByPosition(firstFullVisibleIdx);

                        targetPrefIndex = firstVisibleView != null
                                && firstVisibleView.getBottom() < (int) DimenUtils.dpToPx(80f, activity)
                                ? Math.min(2, activity.layoutManager.getItemCount() - 1)
                                : firstFullVisibleIdx;
                        break;
                    default:
                        // Otherwise the row after the first fully visible one is used, capped at
                        // the end: index 3 of 10 rows gives 4, and index 5 of 6 rows gives 5.
                        targetPrefIndex = Math.min(firstFullVisibleIdx + 1, activity.layoutManager.getItemCount() - 1);
                        break;
                }

                int activeIndex = targetPrefIndex;

                activity.subtitleAdapter.highlightPosition(activeIndex);
                activity.syncTimelineTo(activeIndex);
            }
        }

        // Reschedule itself to keep polling
        ((Handler) activity.progressHandler.getValue()).post(this);
    }

    @Override
    public final void run() {
        TraceLogger.begin("CreatorCaptionEditActivity$ScrollSyncRunnable@1972.run");
        try {
            // If this throws, the repost at the end of syncScrollPosition is skipped, so the
            // polling loop stops even when the filter swallows the error.
            syncScrollPosition();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("CreatorCaptionEditActivity$ScrollSyncRunnable@1972.run");
    }
}
