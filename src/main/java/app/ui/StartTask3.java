/*
 * Puts off starting the target AnimationLayer until the task runs.
 */
package app.ui;

/**
 * 状态控制任务 - 开始播放
 */
public final class StartTask3 implements Task16 {
    public final AnimationLayer target;

    public StartTask3(AnimationLayer target) {
        this.target = target;
    }

    @Override
    public void run() {
        // 开始播放
        target.start();
    }
}
