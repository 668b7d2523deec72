/*
 * Loads the single_song_creation_loudness_bias setting once, during class initialization, and
 * keeps it in LOUDNESS_BIAS_CONFIG. A missing value falls back to a config built from four zeros.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiomode.experiment.SingleSongCreationLoudnessBiasConfig;

public final class SingleSongLoudnessConfigHolder {
    public static final SingleSongCreationLoudnessBiasConfig LOUDNESS_BIAS_CONFIG;

    static {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        // The field is still unassigned at this point, so this reads null and the settings lookup
        // gets null as its default.
        SingleSongCreationLoudnessBiasConfig singleSongCreationLoudnessBiasConfig = SingleSongLoudnessConfigHolder.LOUDNESS_BIAS_CONFIG;
        SingleSongCreationLoudnessBiasConfig singleSongCreationLoudnessBiasConfig2 = (SingleSongCreationLoudnessBiasConfig) primaryProvider.getSettingValue(SingleSongCreationLoudnessBiasConfig.class, singleSongCreationLoudnessBiasConfig, "single_song_creation_loudness_bias", true);
        // This null check guarantees the field is never null once initialization completes.
        LOUDNESS_BIAS_CONFIG = singleSongCreationLoudnessBiasConfig2 == null ? new SingleSongCreationLoudnessBiasConfig(0, 0, 0, 0) : singleSongCreationLoudnessBiasConfig2;
    }
}
