/*
 * Forwards the Scroll scenario name to the scheduler's resource-change hook, ignoring sender and
 * state.
 */
package app.ui;

/**
 * 滑动触发器
 */
public final class ScrollTrigger2 implements ScrollStateCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        TaskScheduler3.onResourceStateChange(ScenarioType.Scroll.name());
    }
}
