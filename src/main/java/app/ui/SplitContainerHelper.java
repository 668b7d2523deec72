/*
 * Static helpers for tablet split containers and for timing how long comments stay open.
 * Containers are looked up by an activity's hashCode or by a string key through
 * SplitContainerManager's registries. A default panel height is derived from the longer screen
 * side in density-independent breakpoints. recordEnterFrom and reportOpenPlayTime share one
 * CommentOpenState. The first stamps a source and a start time, and the second reports the elapsed
 * time and then clears the state.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.tablet.impl.business.split.split.SplitContainerManager;

import java.lang.ref.Reference;
import java.util.List;

public final class SplitContainerHelper {
    public static final SplitContainerHelper INSTANCE = new SplitContainerHelper();

    public static final CommentOpenState commentOpenState = new CommentOpenState();

    public static final TabPanel2 getSplitContainer(HostActivity activity) {
        // Containers are keyed by the activity's hashCode, not by the activity object.
        return SplitContainerManager.findContainer(activity.hashCode());
    }

    public static final int getContainerSize(HostActivity activity) {
        TabPanel2 splitContainer = getSplitContainer(activity);
        // Returns 0 when no container is registered for the activity.
        if (splitContainer != null) {
            return splitContainer.getPanelSize();
        }
        return 0;
    }

    /**
     * Uses the longer screen side, with thresholds in dp converted to pixels. When split is
     * enabled the height is a fraction of that side: 4/12 from 800 to 1199 dp, 6/20 from 1200 to
     * 1599 dp and 6/24 from 1600 dp up. For example, 2400 px at density 2 is 1200 dp, so the
     * height is 2400*6/20 = 720. When split is disabled the heights are fixed at 350, 400 or 450
     * dp. Sides below 800 dp get 0 in both modes.
     */
    public static final int getDefaultPanelHeight() {
        ScreenSize3 displayMetrics = ScreenMetrics7.getDisplayMetrics(null, null);
        int max = Math.max(displayMetrics.width, displayMetrics.height);
        if (((Boolean) SplitFeatureFlags.splitEnabled.getValue()).booleanValue()) {
            if (max <= DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1199)) && DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 800)) <= max) {
                return (int) ((((float) max) * 4.0f) / ((float) 12));
            }
            if (max <= DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1599)) && DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1200)) <= max) {
                return (int) ((((float) max) * 6.0f) / ((float) 20));
            }
            if ((DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1600)) <= max && max <= Integer.MAX_VALUE)) {
                return (int) ((((float) max) * 6.0f) / ((float) 24));
            }
            return 0;
        } else if (max <= DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1199)) && DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 800)) <= max) {
            return DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 350));
        } else if ((max <= DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1599)) && DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1200)) <= max)) {
            return DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 400));
        } else {
            if (DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 1600)) <= max && max <= Integer.MAX_VALUE) {
                return DimensionUtils2.toIntPixels(DpConverter2.dpToPx((Number) 450));
            }
            return 0;
        }
    }

    public static final TabPanel2 getSplitContainerByKey(String str) {
        // Returns null when split is disabled, the key is null, no reference is registered or the
        // referenced container has been cleared.
        if (SplitConfig.isSplitEnabled() && str != null) {
            Reference reference = SplitContainerManager.containerRefs.get(str);
            if (reference != null) {
                return (TabPanel2) reference.get();
            }
        }
        return null;
    }

    /**
     * A null activity is ignored, and a key becomes active only if it is already among the keys
     * registered for that activity.
     */
    public static final void addContainerKey(HostActivity activity, String str) {
        if (activity != null) {
            int hashCode = activity.hashCode();
            List<String> list = SplitContainerManager.containerKeys.get(hashCode);
            if (list != null && list.contains(str)) {
                Integer key = hashCode;
                SplitContainerManager.activeKeys.put(key, str);
            }
        }
    }

    /**
     * A non-null source replaces the stored one and restarts the timer. A null source restarts the
     * timer only when a source is already recorded, and otherwise does nothing.
     */
    public static final void recordEnterFrom(String str) {
        CommentOpenState commentOpenState2 = commentOpenState;
        if (str == null) {
            if (commentOpenState2.enterFrom == null) {
                return;
            }
        } else {
            commentOpenState2.enterFrom = str;
        }
        commentOpenState2.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * The duration is measured from the last start time, so a start of 10000 ms and a current time
     * of 12500 ms report 2500. The state is cleared even when no source was recorded and nothing
     * was reported.
     */
    public static final void reportOpenPlayTime() {
        CommentOpenState commentOpenState2 = commentOpenState;
        if (commentOpenState2.enterFrom != null) {
            ParamsBuilder paramsBuilder = new ParamsBuilder();
            paramsBuilder.putSanitized("enter_from", commentOpenState2.enterFrom);
            paramsBuilder.putLong(SystemClock.elapsedRealtime() - commentOpenState2.startTime, "duration");
            EventTracker43.trackEventAll("comment_open_play_time", paramsBuilder.params);
        }
        commentOpenState2.startTime = 0L;
        commentOpenState2.enterFrom = null;
    }
}
