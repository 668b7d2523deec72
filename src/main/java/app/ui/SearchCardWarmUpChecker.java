/*
 * Tells whether "other" search card warm-up is enabled, which requires both the otherWarmUp flag
 * and the master enable flag of one setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveSearchCardWarmUpOpt;

public final class SearchCardWarmUpChecker {
    public static final int DEFAULT = 0;

    public static boolean isOtherWarmUpEnabled() {
        LiveSearchCardWarmUpOpt liveSearchCardWarmUpOpt = LiveSearchCardWarmUpOpt.INSTANCE;
        // Both flags must be true. With otherWarmUp set to true and enable set to false, the
        // result is false.
        if (!liveSearchCardWarmUpOpt.getValue().otherWarmUp || !liveSearchCardWarmUpOpt.getValue().enable) {
            return false;
        }
        return true;
    }
}
