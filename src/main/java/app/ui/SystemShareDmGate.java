/*
 * Sharing to DM is allowed only when the phase-2 setting is 1, the camera experiment is enabled
 * and, after the IM SDK is initialized, IM is not disabled.
 */
package app.ui;

public final class SystemShareDmGate {

    public static boolean isSystemShareToDmPhase2Enabled() {
        return SettingsProvider.getPrimaryProvider().getInt(31744, 0, "system_share_to_dm_phase_2", true) == 1;
    }

    public static boolean canShareToDm() {
        if (isSystemShareToDmPhase2Enabled() && DmCameraExperiment.isEnabled()) {
            ImSdk.INSTANCE.ensureInitialized();
            if (!ImSettings2.isDisabled()) {
                return true;
            }
        }
        return false;
    }
}
