/*
 * Tracks one vertical gesture on a view inside a share text-box holder. On touch down, it keeps
 * the parent from intercepting while pendingLayout is set or the view can scroll. On release, a
 * downward drag with pendingLayout set and no upward scroll seen calls KeyboardUtils.LIZIZ on the
 * input field and consumes the event. Every other event returns false.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

public final class ShareListTouchListener implements View.OnTouchListener {
    public final ShareTextBoxViewHolder $viewHolder;
    public boolean canScrollUp;
    public boolean isDragging;
    public float downY;
    public ViewConfiguration viewConfiguration;

    public ShareListTouchListener(ShareTextBoxViewHolder shareTextBoxViewHolder) {
        this.$viewHolder = shareTextBoxViewHolder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean z = false;
        // ViewConfiguration is fetched on the first touch and then reused for later events.
        if (this.viewConfiguration == null) {
            this.viewConfiguration = ViewConfiguration.get(v.getContext());
        }
        int action = event.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (this.isDragging && !this.canScrollUp && this.$viewHolder.pendingLayout) {
                    KeyboardUtils.LIZIZ(this.$viewHolder.inputEditText);
                    this.isDragging = false;
                    this.canScrollUp = false;
                    return true;
                }
                this.isDragging = false;
                this.canScrollUp = false;
            } else if (action == 2) {
                // Example: a touch down at y 100 and a move to 130, with a slop of 24, gives 30 >
                // 24, which counts as dragging. An upward move gives a negative delta and never
                // counts as dragging.
                float y = event.getY() - this.downY;
                ViewConfiguration viewConfiguration = this.viewConfiguration;
                int scaledTouchSlop = viewConfiguration != null ? viewConfiguration.getScaledTouchSlop() : 0;
                if (y > scaledTouchSlop) {
                    z = true;
                }
                this.isDragging = z;
                // Once this becomes true during a gesture, it stays true until up or cancel resets
                // it.
                this.canScrollUp = this.canScrollUp || v.canScrollVertically(-1);
            }
        } else {
            this.downY = event.getY();
            if (this.$viewHolder.pendingLayout || v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
