/*
 * A draggable thumb on a horizontal track that reports its position as a fraction to a
 * ProgressCallback and mirrors a stack of points into an overlay view. updateProgress refreshes
 * the bounds from the current widths, then clamps and moves the thumb. It does nothing while the
 * scene is recording.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.audiorecord.Point;

import java.util.Stack;

public final class SliderLayout extends RelativeLayout {
    public final AudioRecordScene recordScene;
    public final ImageView thumbView;
    public ProgressCallback progressCallback;
    public final PointOverlayView pointOverlay;
    /**
     * The track ends and the margin limits stay -1 until updateBounds runs.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;
    public int startOffset;
    public int minMargin = -1;
    public int maxMargin = -1;
    public int scale = 1;
    public int touchOffset;

    public SliderLayout(HostActivity activity, AudioRecordScene scene) {
        super(activity);
        this.thumbView = new ImageView(activity);
        this.pointOverlay = new PointOverlayView(activity);
        this.recordScene = scene;
    }

    /**
     * Example: width 1000, startOffset 50 and a thumb 40 wide give a range of 50 to 950 and
     * margins of 30 to 930, which keeps the thumb centre inside the range.
     */
    public final void updateBounds() {
        this.rangeStart = this.startOffset;
        this.rangeEnd = getWidth() - this.startOffset;
        this.minMargin = this.rangeStart - (this.thumbView.getWidth() / 2);
        this.maxMargin = this.rangeEnd - (this.thumbView.getWidth() / 2);
    }

    public final void updateProgress(float x, View view, boolean finished) {
        if (this.recordScene.isRecording) {
            return;
        }
        updateBounds();
        // The raw x is clamped into the margin limits twice, once for the thumb and once for the
        // fraction.
        int position = (int) x;
        int thumbMargin = this.minMargin;
        if (position >= thumbMargin) {
            thumbMargin = position;
        }
        setThumbPosition(thumbMargin > this.maxMargin ? this.maxMargin : thumbMargin);
        if (position < this.minMargin) {
            position = this.minMargin;
        }
        // Fraction of the track covered by the thumb's center, snapped to the ends
        float progress = (float) ((position > this.maxMargin ? this.maxMargin : position)
                + view.getWidth() / 2 - this.startOffset) / (this.rangeEnd - this.rangeStart);
        // Example with the bounds above and a view 40 wide: x 480 gives (480 + 20 - 50) / 900 =
        // 0.5. Values within 0.01 of either end snap to that end.
        if (progress > 0.99) {
            progress = 1.0F;
        }
        if (progress < 0.01) {
            progress = 0.0F;
        }
        // With no callback set, the thumb still moves but nothing is reported.
        ProgressCallback callback = this.progressCallback;
        if (callback != null) {
            callback.onProgress(progress, finished);
        }
    }

    public final void setThumbPosition(int margin) {
        // A negative margin leaves the thumb where it is. RTL layouts set the end margin, and
        // others set the left margin.
        if (margin >= 0) {
            LayoutParams layoutParams = (LayoutParams) this.thumbView.getLayoutParams();
            if (RtlUtils.isRtl(getContext())) {
                if (margin < this.minMargin) {
                    margin = this.minMargin;
                }
                if (margin > this.maxMargin) {
                    margin = this.maxMargin;
                }
                layoutParams.setMarginEnd(margin);
            } else {
                if (margin < this.minMargin) {
                    margin = this.minMargin;
                }
                if (margin > this.maxMargin) {
                    margin = this.maxMargin;
                }
                layoutParams.leftMargin = margin;
            }
            ViewUtils.updateLayoutParams(this.thumbView, layoutParams);
        }
    }

    public final void invalidatePoints() {
        this.pointOverlay.invalidate();
    }

    public final Stack<Point> getStack() {
        // Returns a copy, so callers can change it without touching the overlay's points.
        Stack<Point> stack = new Stack<>();
        stack.addAll(this.pointOverlay.getMStack());
        return stack;
    }

    public final void setStack(Stack<Point> stack) {
        this.pointOverlay.getMStack().clear();
        // A stack that ListUtils reports empty leaves the overlay cleared. The overlay is redrawn
        // in either case.
        if (!ListUtils.isEmpty(stack)) {
            this.pointOverlay.getMStack().addAll(stack);
        }
        invalidatePoints();
    }
}
