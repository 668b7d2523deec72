/*
 * Runnable that asks a photo component to smooth-scroll a RecyclerView to a position with a
 * margin, inside a trace section, capturing all four inputs at construction.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.FriendV3PhotoAssem;

public final class ScrollToPositionTask implements Runnable {
    public final FriendV3PhotoAssem assem;
    public final RecyclerView view;
    public final int position;
    public final int margin;

    public ScrollToPositionTask(FriendV3PhotoAssem assem, RecyclerView view, int position, int margin) {
        this.assem = assem;
        this.view = view;
        this.position = position;
        this.margin = margin;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FriendV3PhotoAssem@8bb7.scrollToPositionWithRightMargin$1");
        try {
            assem.smoothScrollToPosition(view, position, margin);
        } catch (Throwable e) {
            // Benign throwables from the scroll are swallowed so the trace closes; any other
            // escapes and skips the trace end.
            if (!ExceptionFilter.isBenign(e)) {
                throw e;
            }
        }
        TraceLogger.end("FriendV3PhotoAssem@8bb7.scrollToPositionWithRightMargin$1");
    }
}
