/*
 * Runnable that scrolls a comment list so the given position sits at the start edge, wrapped in
 * ApmTracer begin and end calls.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

public final class ScrollToPositionRunnable implements Runnable {
    public final CommentPowerListAssem assem;
    public final int position;
    public final int offset;

    public ScrollToPositionRunnable(CommentPowerListAssem assem, int position) {
        this.assem = assem;
        this.position = position;
        // The offset is always 0 here, so the item lines up flush with the list's start.
        this.offset = 0;
    }

    @Override
    public final void run() {
        ApmTracer.begin("CommentPowerListAssem@dc7a.scrollToPositionWithOffset$1");
        try {
            // A list view with no parent is skipped, and layout managers other than
            // LinearLayoutManager are ignored.
            if (this.assem.getListView().getParent() != null) {
                RecyclerView.LayoutManager layoutManager = this.assem.getListView().getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(this.position, this.offset);
                }
            }
        } catch (Throwable e) {
            // only errors the guard accepts are swallowed
            if (!CrashGuard.shouldSwallow(e)) {
                throw e;
            }
        }
        // end runs only when run finishes normally or the error was swallowed.
        ApmTracer.end("CommentPowerListAssem@dc7a.scrollToPositionWithOffset$1");
    }
}
