package app.ui;

public final class SocialAvatarMvpUtils {
    /**
     * Variants 0, 1 and 2 are available. The default 3 and any other value are not.
     */
    public static final boolean isAvailable() {
        return getMvpVariant() == 0 || getMvpVariant() == 1 || getMvpVariant() == 2;
    }

    /**
     * Variant 0 is available but not supported. Each call reads the experiment again.
     */
    public static final boolean isSupportedVariant() {
        return getMvpVariant() == 2 || getMvpVariant() == 1;
    }

    // Experiment variant for the social avatar MVP; 3 when the experiment is not set.
    public static int getMvpVariant() {
        return ExperimentManager.getInstance().getIntValue(31744, 3, "social_avatar_mvp", false);
    }
}
