/*
 * Reads whether chunked load-more is enabled for the mixed search result entry, falling back to a
 * built-in default config.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ECSearchMixSortEntryConfig;

public final class SearchMixSortConfigHolder {
    public static final ECSearchMixSortEntryConfig DEFAULT_CONFIG = new ECSearchMixSortEntryConfig(false, false, null, false, 15, null);

    public static boolean isLoadMoreChunkEnabled() {
        ECSearchMixSortEntryConfig config;
        Object result;
        try {
            // Any throwable from the lookup or the cast becomes a failed result, and a failure or
            // a null config both lead to DEFAULT_CONFIG, so lookup errors do not escape.
            result = (ECSearchMixSortEntryConfig) SettingsManager2.getInstance()
                    .getConfig(ECSearchMixSortEntryConfig.class, DEFAULT_CONFIG,
                            "ec_search_result_mix_entry_config", true);
            Result2.constructor_impl(result);
        } catch (Throwable error) {
            result = new ResultFailure(error);
            Result2.constructor_impl(result);
        }
        ECSearchMixSortEntryConfig config2 = (ECSearchMixSortEntryConfig) (Result2.isFailure_impl(result) ? null : result);
        if (config2 == null) {
            config = DEFAULT_CONFIG;
        } else {
            config = config2;
        }
        return config.enableLoadMoreChunk;
    }
}
