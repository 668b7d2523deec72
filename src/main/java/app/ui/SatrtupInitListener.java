/*
 * Runs GecSec's pending delayed init on the first ready startup state, then removes itself from
 * SATRTUP; events that are not ready leave it registered.
 */
package app.ui;

public final class SatrtupInitListener implements StateListener3 {
    @Override
    public final void onEvent(Object obj, Object startupState) {
        if (((StartupState) startupState).isReady()) {
            if (GecSec.delayInitPending) {
                GecSec.delayInitPending = false;
                GecSec.runDelayedInit();
            }
            TaskScheduler2.removeListener(StartupPhase2.SATRTUP, this);
        }
    }
}
