/*
 * Puts off moving an AnimationLayer to an integer position, captured at construction and passed to
 * setPosition when the task runs.
 */
package app.ui;

/**
 * 定位任务
 */
public final class SeekTask implements Task16 {
    public final AnimationLayer layer;
    public final int position;

    public SeekTask(AnimationLayer layer, int position) {
        this.layer = layer;
        this.position = position;
    }

    @Override
    public final void run() {
        // 调用 AnimationLayer.setPosition 方法定位
        layer.setPosition(position);
    }
}
