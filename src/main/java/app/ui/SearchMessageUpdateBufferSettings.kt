/*
 * Supplies the update buffer configuration, read lazily from search settings once, with
 * DEFAULT_CONFIG as fallback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.settings.SearchMessageUpdateBufferConfig

object SearchMessageUpdateBufferSettings {
    @JvmField
    val DEFAULT_CONFIG: SearchMessageUpdateBufferConfig = SearchMessageUpdateBufferConfig(20, 2000L, 60)

    /**
     * The first access reads the settings, and every later access returns that same cached result.
     */
    @JvmField
    val bufferConfig: Lazy<SearchMessageUpdateBufferConfig> = lazy { SearchSettingsReader.readBufferConfig(DEFAULT_CONFIG) }
}
