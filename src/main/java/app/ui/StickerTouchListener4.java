/*
 * Turns one-finger drags into rotate and scale deltas around the center of a sticker border view,
 * posted on a data channel. A down event records the start point and the view's on-screen center.
 * Each move compares the previous and new points against that center, then stores the new point,
 * so each event carries only the change since the last move.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.NoticeBoardBoarderViewRotationEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.NoticeBoardBoarderViewScaleEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.ShowDottedViewEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class StickerTouchListener4 implements View.OnTouchListener {
    public final StickerBorderView borderView;
    public final LoadingIconButton button;
    public final DataChannel dataChannel;
    /**
     * Stays true from a down until an up or cancel. A second down while tracking keeps the first
     * start point and center.
     */
    public boolean isTracking;

    public float centerX;
    public float centerY;

    public float lastRawX;
    public float lastRawY;

    public StickerTouchListener4(StickerBorderView stickerBorderView, LoadingIconButton button, DataChannel dataChannel) {
        this.borderView = stickerBorderView;
        this.button = button;
        this.dataChannel = dataChannel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case 0:
                if (!isTracking) {
                    isTracking = true;
                    lastRawX = motionEvent.getRawX();
                    lastRawY = motionEvent.getRawY();

                    int[] location = new int[2];
                    borderView.getLocationOnScreen(location);
                    // The center is captured once per gesture, in screen coordinates to match
                    // getRawX and getRawY, so moving the view mid-gesture does not update it.
                    centerX = location[0] + (borderView.getWidth() / 2.0f);
                    centerY = location[1] + (borderView.getHeight() / 2.0f);

                    button.getScaleX();
                    System.currentTimeMillis();
                    return true;
                }
                return true;
            // ACTION_UP and ACTION_CANCEL end tracking and hide the dotted guide.
            case 1:
            case 3:
                isTracking = false;
                if (this.dataChannel != null) {
                    this.dataChannel.post(ShowDottedViewEvent.class, false);
                    return true;
                }
                return true;
            case 2:
                // Moves with more than one pointer are ignored and do not update the last point.
                if (motionEvent.getPointerCount() == 1 && isTracking) {
                    double sqrt = Math.sqrt((double) (centerX - lastRawX) * (centerX - lastRawX) + (double) (centerY - lastRawY) * (centerY - lastRawY));
                    double sqrt2 = Math.sqrt((double) (lastRawY - motionEvent.getRawY()) * (lastRawY - motionEvent.getRawY()) + (double) (lastRawX - motionEvent.getRawX()) * (lastRawX - motionEvent.getRawX()));
                    double sqrt3 = Math.sqrt((double) (centerY - motionEvent.getRawY()) * (centerY - motionEvent.getRawY()) + (double) (centerX - motionEvent.getRawX()) * (centerX - motionEvent.getRawX()));
                    // Angle at the center between the previous and the current touch point (law of cosines)
                    double v7 = 1.3f * Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, (sqrt * sqrt + sqrt3 * sqrt3 - sqrt2 * sqrt2) / (2 * sqrt * sqrt3)))));
                    // Both distances must be positive, since a zero distance divides the cosine by
                    // zero. The cosine is also clamped to [-1, 1], because rounding can push it
                    // just outside, where acos returns NaN. The resulting angle is multiplied by
                    // 1.3.
                    if (this.dataChannel != null && sqrt > 0 && sqrt3 > 0) {
                        // The sign comes from the 2D cross product of the old and new offsets from
                        // the center. For example, center (0,0), last (100,0) and new (0,100) give
                        // distances 100, 100 and about 141.4. That is cosine 0, angle 90 × 1.3 =
                        // 117, and a cross product of 10000 > 0, so +117 is posted.
                        this.dataChannel.post(NoticeBoardBoarderViewRotationEvent.class, (float) ((lastRawX - centerX) * (motionEvent.getRawY() - centerY) - (lastRawY - centerY) * (motionEvent.getRawX() - centerX) < 0.0f ? -v7 : v7));
                    }
                    if (this.dataChannel != null && sqrt > 0 && sqrt3 > 0) {
                        // Scale is the new distance from the center over the old one; in the
                        // example above, 100 / 100 = 1.0, so the size does not change.
                        this.dataChannel.post(NoticeBoardBoarderViewScaleEvent.class, (float) (sqrt3 / sqrt));
                    }
                    if (this.dataChannel != null) {
                        this.dataChannel.post(ShowDottedViewEvent.class, true);
                    }
                    lastRawX = motionEvent.getRawX();
                    lastRawY = motionEvent.getRawY();
                    return true;
                }
                return true;
        }
        return true;
    }
}
