/*
 * Looks up one setting key in the user feature cache; any result is discarded.
 */
package app.ui

private suspend fun getSettingFromCache(from: FetchType, secUid: String, settingKey: String) {

        UserFeatureCache.fetchFeature(from, secUid, settingKey)
    }
