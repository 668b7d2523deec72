/*
 * Task whose run only calls OptimizerHelper.scheduleFrameBoost with the argument 1000.
 */
package app.ui;

public final class SleepOneSecondTask implements Task9 {

    @Override
    public final void run() {
        OptimizerHelper.scheduleFrameBoost(1000L);
    }
}
