/*
 * Holds the personal signal config. defaultConfig is assigned before the loader is wrapped, so it
 * is already set whenever the loader falls back to it. config yields the value the loader
 * supplies.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.personalization.TakoPersonalSignalConfigData;

public final class TakoSignalConfigHolder {

    public static final LazyValue config;
    public static final TakoPersonalSignalConfigData defaultConfig;

    static {
        defaultConfig = new TakoPersonalSignalConfigData(false, false, 20, 20, 20, 20, 60, 20);
        config = LazyFactory2.create(new TakoSignalConfigLoader());
    }

    public static boolean isRecordEnabled() {
        // Reads enableRecord from whatever getConfig returns, loaded or default.
        return getConfig().enableRecord;
    }

    public static TakoPersonalSignalConfigData getConfig() {
        return (TakoPersonalSignalConfigData) config.getValue();
    }
}
