/*
 * Reads the boolean experiment setting enable_sa_profile_fix from ExperimentConfig on every call,
 * with nothing cached.
 */
package app.ui;

public final class SaProfileFixFlag {

    public static final SaProfileFixFlag INSTANCE = new SaProfileFixFlag();

    public static boolean isSaProfileFixEnabled() {
        return ExperimentConfig.getInstance().getBoolean(31744, "enable_sa_profile_fix", true, true);
    }
}
