/*
 * Repeatedly picks which caption to highlight while the caption list scrolls. Each run first
 * checks that the list is shown, has an adapter and has a context. It then finds the first fully
 * visible row, usually moves two rows further down, and asks the adapter to highlight that row if
 * its caption text is not empty. It always reposts itself on the handler afterwards, so it keeps
 * running until something removes it from that handler. Throwables the filter marks as ignorable
 * are swallowed; all others propagate.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene;

public final class ScrollSyncRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final EditCaptionScene.HighLightLayoutManager layoutManager;
    public final Context context;
    public final CaptionAdapter adapter;
    public final SafeHandler handler;

    public ScrollSyncRunnable(HashTagRecyclerView hashTagRecyclerView, EditCaptionScene.HighLightLayoutManager highLightLayoutManager, Context context, CaptionAdapter captionAdapter, SafeHandler safeHandler) {
        this.recyclerView = hashTagRecyclerView;
        this.layoutManager = highLightLayoutManager;
        this.context = context;
        this.adapter = captionAdapter;
        this.handler = safeHandler;
    }

    // Highlights the caption near the top of the list, then reposts itself
    public final void sync() {
        if (this.recyclerView.isShown() && this.recyclerView.getAdapter() != null && this.context != null) {
            int findFirstCompletelyVisibleItemPosition = this.layoutManager.findFirstCompletelyVisibleItemPosition();
            // -1 means no row is fully visible, so nothing is highlighted this round.
            if (findFirstCompletelyVisibleItemPosition != -1) {
                // Rows past 1 always shift down by two, capped at the last index. For example,
                // first visible row 5 gives min(7, 5) = 5 in a 6-item list and 7 in a 20-item
                // list.
                if (findFirstCompletelyVisibleItemPosition != 0 && findFirstCompletelyVisibleItemPosition != 1) {
                    findFirstCompletelyVisibleItemPosition = Math.min(findFirstCompletelyVisibleItemPosition + 2, this.layoutManager.getItemCount() - 1);
                } else {
                    View view = this.layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition);
                    // Rows 0 and 1 shift only when their bottom edge lies above 52 dp. A missing
                    // view counts as bottom 0, so it shifts too.
                    if ((view != null ? view.getBottom() : 0) < ((int) DisplayUtils.dpToPx(52.0f, this.context))) {
                        findFirstCompletelyVisibleItemPosition = Math.min(findFirstCompletelyVisibleItemPosition + 2, this.layoutManager.getItemCount() - 1);
                    }
                }
                // A row with empty text is not highlighted this round.
                if (!TextUtils.isEmpty(ListProtector.get(this.adapter.utterances, findFirstCompletelyVisibleItemPosition).getText())) {
                    ToolsLog.debug(LogTag.LOG_TAG, StringBuilderCache.release(StringBuilderCache.acquire().append("InlineCaptionFragment -> ScrollSyncRunnable, position: ").append(findFirstCompletelyVisibleItemPosition)));
                    this.adapter.highlightItem(findFirstCompletelyVisibleItemPosition);
                }
            }
        }
        // The repost happens even when the checks above fail, so the loop continues while the list
        // is hidden.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        AppLogNewUtils.begin("ScrollSyncRunnable@3a7b.run");
        try {
            sync();
        } catch (Throwable th) {
            // Ignored throwables fall through to the end marker; all others are rethrown and skip
            // it.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        AppLogNewUtils.end("ScrollSyncRunnable@3a7b.run");
    }
}
