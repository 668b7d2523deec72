/*
 * Handles server-time callbacks for one ActivityTimeManager. It updates the manager's offset, and
 * on the first callback only it persists that offset and may notify a host's HomeTabAbility with
 * ACTIVITY_TAB_UPDATE.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.spi.IActivityTabService;

public final class ServerTimeCalibrationListener implements ServerTimeListener {
    public final ActivityTimeManager manager;

    public ServerTimeCalibrationListener(ActivityTimeManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServerTimeCalibrated(long serverTime) {
        ActivityTimeManager timeManager = this.manager;
        // Values at or below 1,000,000,000,000 leave the offset untouched.
        if (serverTime > 1_000_000_000_000L) {
            long currentServerTime = serverTime - SystemClock.elapsedRealtime();
            // Replaces the pair only when none exists yet or the new offset moved by more than
            // 10,000 ms. Example: a stored 500,000 against a new 506,000 is kept.
            if (
                timeManager.serverTimeInterval == 0L ||
                timeManager.serverTime == 0L ||
                Math.abs(
                    currentServerTime
                        - timeManager.serverTimeInterval
                ) > 10_000L
            ) {
                timeManager.serverTime = serverTime;
                timeManager.serverTimeInterval = currentServerTime;
            }
        }
        // Only the first callback passes, even one whose time was rejected above, so later
        // calibrations change memory but are not persisted here.
        if (this.manager.calibrationPending.compareAndSet(true, false)) {
            this.manager.persist();
            if (this.manager.needsCalibration) {
                // The refresh needs key_activity_valid to be false and the activity tab to be
                // enabled; needsCalibration is cleared below either way.
                if (
                    !this.manager.store.getBoolean(
                        "key_activity_valid",
                        false
                    ) &&
                    ServiceManager.get().getService(IActivityTabService.class).isTabEnabled(TabType15.ACTIVITY)
                ) {
                    // Refresh the activity tab of the first home host that is open.
                    ScenePageHost[] holders = ActivityStack.getHolders();
                    int holderCount = holders.length;
                    int holderIndex = 0;
                    while (holderIndex < holderCount) {
                        ScenePageHost holder = holders[holderIndex];
                        // Holders whose host is not an ItemMarker are skipped. The first one that
                        // is ends the loop even when its activity, host activity or ability is
                        // null, so no later holder is tried.
                        if (!(holder.host instanceof ItemMarker)) {
                            holderIndex++;
                            continue;
                        }
                        Activity activity = holder.getActivity();
                        if (activity != null) {
                            HostActivity hostActivity = HostActivityUtils.getHostActivity(activity);
                            if (hostActivity != null) {
                                HomeTabAbility homeTabAbility = HomeTabAbilityKt.getHomeTabAbility(AbilityScope.forHost(hostActivity, null));
                                if (homeTabAbility != null) {
                                    homeTabAbility.notifyTabEvent(TabEvent5.ACTIVITY_TAB_UPDATE, false);
                                }
                            }
                        }
                        break;
                    }
                    // Logged whenever the refresh condition held, whether or not any holder was
                    // notified.
                    TabLog.log("ActivityTimeManager", "ActivityTabConfigHelper onFirstServerTimeCalibrate");
                }
                this.manager.needsCalibration = false;
            }
        }
    }
}
