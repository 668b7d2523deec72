/*
 * Reports the feature as enabled when either of two flags is on, checking VoiceMicVariantFlag
 * first.
 */
package app.ui;

public final class TakoFeatureFlagsKt {
    public static boolean isTakoEnabled() {
        return VoiceMicVariantFlag.isEnabled() || DualBoolConfig.isEnabled();
    }
}
