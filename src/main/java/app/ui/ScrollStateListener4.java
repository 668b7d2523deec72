/*
 * Tracks when feed paging settles. Choosing a page while idle schedules selectedTask 500 ms later,
 * and any scroll-state change cancels it. When scrolling returns to idle straight from the
 * selected state, the time is recorded in idleTime and idleTask runs 16 ms later. Both tasks run
 * on FeedInfraTimingSensor's shared handler.
 */
package app.ui;

import app.lambda.SwitchRunnable;

import android.os.Handler;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

public final class ScrollStateListener4 implements PageChangeCallback {

    public ScrollState3 state = ScrollState3.IDLE;

    /**
     * Wall-clock milliseconds of the last SELECTED-to-IDLE transition; zero until the first one.
     */
    public long idleTime;

    public final SwitchRunnable selectedTask = new SwitchRunnable(this, 116);

    public final SwitchRunnable idleTask = new SwitchRunnable(this, 117);

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Handler handler = FeedInfraTimingSensor.handler;
        handler.removeCallbacks(this.selectedTask);
        FeedInfraTimingSensor sensor = FeedInfraTimingSensor.instance;
        ScrollState3 newState = this.state;
        sensor.getClass();
        // Scroll state 0 maps to IDLE and 1 to DRAGGING; any other value keeps the current state.
        if (i == 0) {
            newState = ScrollState3.IDLE;
        } else if (i == 1) {
            newState = ScrollState3.DRAGGING;
        }
        // Example: a page is selected while idle, giving state SELECTED with selectedTask pending.
        // A later state of 2 cancels the task but leaves SELECTED, and a following 0 records
        // idleTime and posts idleTask. If a drag (1) comes in between, the state becomes DRAGGING,
        // so the final idle posts nothing.
        if (newState == ScrollState3.IDLE && this.state == ScrollState3.SELECTED) {
            this.idleTime = System.currentTimeMillis();
            SwitchRunnable tasks = this.idleTask;
            // Removing first keeps at most one idleTask pending.
            handler.removeCallbacks(tasks);
            handler.postDelayed(tasks, 16L);
        }
        this.state = newState;
    }

    @Override
    public final void onPageSelected(int i) {
        // Only a selection that arrives while idle schedules selectedTask; a selection during a
        // drag or after another selection just sets the state.
        if (this.state == ScrollState3.IDLE) {
            FeedInfraTimingSensor.handler.postDelayed(this.selectedTask, 500L);
        }
        this.state = ScrollState3.SELECTED;
    }
}
