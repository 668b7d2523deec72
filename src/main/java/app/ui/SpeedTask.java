/*
 * Puts off a speed change on an AnimationLayer, passing the captured float to setSpeed when the
 * task runs.
 */
package app.ui;

/**
 * 速度设置任务
 */
public final class SpeedTask implements Task16 {
    public final AnimationLayer layer;
    public final float speed;

    public SpeedTask(AnimationLayer layer, float speed) {
        this.layer = layer;
        this.speed = speed;
    }

    @Override
    public final void run() {
        // 调用 AnimationLayer.setSpeed 方法设置速度
        layer.setSpeed(speed);
    }
}
