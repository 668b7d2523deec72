/*
 * Feature checks that each pair an experiment flag from FiveFlagHolder with a stored user setting.
 */
package app.ui;

public final class SearchFeatureFlags4 {
    public static final int ZERO = 0;

    public static final boolean isSubtitleSwitchOn() {
        // The stored switch must equal exactly 1, the value SubtitleToggleDelegate writes when
        // subtitles are turned on.
        if (FiveFlagHolder.isSubtitleExperimentOn() && CaptionKevaServiceHolder.getCaptionKevaService().getSubtitleSwitch() == 1) {
            return true;
        }
        return false;
    }

    public static final boolean isTranslationEntryEnabled() {
        // Shares the stored isEnabled setting with isTranslationEnabled but is gated by a
        // different experiment flag.
        return FiveFlagHolder.isTranslationEntryExperimentOn() && TranslationKevaHolder.getKevaService().isEnabled();
    }

    public static final boolean isTranslationEnabled() {
        if (!FiveFlagHolder.getFlagC()) {
            return false;
        }
        return TranslationKevaHolder.getKevaService().isEnabled();
    }
}
