/*
 * Sends skylight list events to FypSkylightHelper.logEvent and manages CellTracker's per-key shown
 * maps. bindCell attaches click holders to a cell's item view. unbindCell detaches from the list,
 * directly on the main thread or by posting to the list view otherwise. unbindCell clears
 * cellShownMap and reportLocation clears rerankShownMap, each for one key or, when the key is
 * empty, for all keys. The other report methods build event objects from their arguments and from
 * cached skylight data.
 */
package app.ui;

import Y.MergedRunnable;

import android.os.Looper;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.PowerCell;

import kotlin.jvm.functions.Function1;

public final class SkylightEventReporter implements FeedReporter {
    @Override
    public final void reportStoryCreationCellShow(boolean z) {
        CellTracker cellTracker = CellTracker.INSTANCE;
        FypSkylightHelper.logEvent("story_creation_cell_show", new CellShowEvent("notification_page", z));
    }

    @Override
    public final void reportLocation(String str) {
        CellTracker cellTracker = CellTracker.INSTANCE;
        // The key must be non-null. An empty key wipes rerank marks for every cell key; any other
        // key drops only its own marks, so its cells log rerank_show again.
        if (str.length() == 0) {
            CellTracker.rerankShownMap.clear();
        } else {
            CellTracker.rerankShownMap.remove(str);
        }
    }

    @Override
    public final void unbindCell(PowerList powerList, String str) {
        // Detaching runs inline only when called on the main looper's thread; from any other
        // thread it is posted to the list view.
        if (ViewUtils5.mainThread() == Looper.getMainLooper().getThread()) {
            if (powerList != null) {
                ViewClickHelper2.detachCell(powerList);
            }
        } else if (powerList != null) {
            HandlerHook.viewPost(powerList, new MergedRunnable((Object) powerList, 234));
        }
        CellTracker cellTracker = CellTracker.INSTANCE;
        // The shown-cell marks are cleared after the detach is done or queued, using the same
        // rule: an empty key clears all keys.
        if (str.length() == 0) {
            CellTracker.cellShownMap.clear();
        } else {
            CellTracker.cellShownMap.remove(str);
        }
    }

    @Override
    public final void bindCell(PowerCell powerCell, String str, Function1 clickListener) {
        View view;
        CellTracker cellTracker = CellTracker.INSTANCE;
        int cellIndex = CellTracker.getCellIndex(str);
        // With reordering on and a reorder index, a holder without the click listener is attached
        // first. The code after the branch still runs and then attaches a holder that carries
        // clickListener.
        if (ReorderFlags.config.enableReorder && ReorderFlags.isReorderIndex(cellIndex)) {
            if (powerCell == null) {
                return;
            }
            view = powerCell.itemView;
            if (view != null) {
                ViewClickHelper2.attachClickListener(view, new PreviewCellHolder(powerCell, str, 2));
            }
        } else if (powerCell == null) {
            return;
        }
        view = powerCell.itemView;
        if (view != null) {
            ViewClickHelper2.attachClickListener(view, new PreviewCellHolder(cellIndex, powerCell, str, clickListener, 3));
        }
    }

    @Override
    public final void reportTopwindowEntrance(int i, int i2, int i3, int i4, int i5, String str, boolean z) {
        // The entrance type is frequent_following whenever i4 > 0. Otherwise it is story when i is
        // 0 and i5 > 0, live&story when both are positive, live when only i is positive, and empty
        // in all other cases. For example, i=2, i4=0, i5=1 gives live&story.
        String str2;
        if (i4 > 0) {
            str2 = "frequent_following";
        } else if (i == 0 && i5 > 0) {
            str2 = "story";
        } else if (i5 != 0) {
            str2 = (i5 <= 0 || i <= 0) ? "" : "live&story";
        } else if (i > 0) {
            str2 = "live";
        } else {
            str2 = "";
        }
        CellTracker cellTracker = CellTracker.INSTANCE;
        FypSkylightHelper.logEvent("topwindow_entrance_show", new TopwindowEntranceShowEvent(i, i2, i3, i4, i5, str2, str, z));
    }

    @Override
    public final void reportPageView(int i, int i2, int i3, int i4, int i5, int i6, boolean z) {
        CellTracker cellTracker = CellTracker.INSTANCE;
        // A page view is always reported as an automatic entry to notification_page, with 0 passed
        // for the two arguments that follow i4.
        CellTracker.reportEnterTopwindow("notification_page", "auto", i, i2, i3, i4, 0, 0, i5, i6, z);
    }

    @Override
    public final void reportError(int i, String str, String str2, String str3, String str4, String str5, Long l) {
        CellTracker cellTracker = CellTracker.INSTANCE;
        int cellIndex = CellTracker.getCellIndex(str);
        SkylightCache3 skylightCache3 = SkylightCache3.INSTANCE;
        int cellIndex2 = CellTracker.getCellIndex(str);
        skylightCache3.getClass();
        // The request id comes from the skylight data cached at this key's index and is null when
        // nothing is cached there.
        SkylightData2 skylightData = SkylightCache3.getSkylightData(cellIndex2);
        String requestId = skylightData != null ? skylightData.getRequestId() : null;
        SkylightCache3.getPageStates().get(cellIndex);
        // Despite the method name, the event logged here is topwindow_cell_click.
        FypSkylightHelper.logEvent("topwindow_cell_click", new TopwindowClickLogger(str, str3, i, str2, str5, str4, requestId, cellIndex, l));
    }
}
