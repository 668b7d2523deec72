/*
 * Exposes storage-clean settings as LazyFactory2 values. Their initializers return fixed defaults:
 * the M2StorageCleanConfig constants, empty whitelist and blacklist path lists, and a last-clean
 * time from CacheContracts.
 */
package app.ui

import com.brivotix.storage.experiments.M2StorageCleanConfig

object StorageCleanSettings {
    /**
     * Built when the object initializes; configLazy and getConfig return this same instance.
     */
    val defaultConfig = M2StorageCleanConfig()

    val configLazy = LazyFactory2.create {
        defaultConfig
    }

    fun getConfig(): M2StorageCleanConfig {
        return configLazy.value
    }

    val cacheRoot = LazyFactory2.create {
        M2StorageCleanConfig.DEFAULT_CACHE_DIR
    }

    val cleanInterval = LazyFactory2.create {
        M2StorageCleanConfig.DEFAULT_CLEAN_INTERVAL_MS
    }

    val retentionDays = LazyFactory2.create {
        M2StorageCleanConfig.DEFAULT_RETENTION_DAYS
    }

    val whitelistPaths = LazyFactory2.create {
        emptyList<String>()
    }

    val blacklistPaths = LazyFactory2.create {
        emptyList<String>()
    }

    val maxFileCount = LazyFactory2.create {
        M2StorageCleanConfig.DEFAULT_MAX_FILE_COUNT
    }

    val lastCleanTime = LazyFactory2.create {
        CacheContracts.DEFAULT_LAST_CLEAN_TIME
    }
}
