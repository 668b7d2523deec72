/*
 * Turns the snap animation's end position into callback arguments: a side, from whether the target
 * x equals the margin, and the distance below the top zone in dp.
 */
package app.ui;

/**
 * 吸边动画结束后回调吸附方向和纵向偏移
 */
public final class SnapRunnable implements Runnable {

    public final float targetX;
    public final float margin;
    public final DragController controller;
    public final float targetY;
    public final float minY;

    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    public SnapRunnable(float targetX, float margin, DragController controller, float targetY, float minY) {
        this.targetX = targetX;
        this.margin = margin;
        this.controller = controller;
        this.targetY = targetY;
        this.minY = minY;
    }

    @Override
    public void run() {
        TraceLogger.beginSection("DragController@38d3.snapToEdgesWithZones$1");
        try {
            // In left-to-right layouts x = margin is the left edge; isRtl flips this, so the same
            // position reports RIGHT (1).
            boolean left = (targetX == margin) ? !controller.isRtl : controller.isRtl;
            int direction = left ? LEFT : RIGHT;
            // Offset example: targetY 500 and minY 200 give 300 px, truncated to int and then
            // converted to dp.
            controller.callback.onSnap(direction, (int) DisplayUtils3.px2dp((int) (targetY - minY)));
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("DragController@38d3.snapToEdgesWithZones$1");
    }
}
