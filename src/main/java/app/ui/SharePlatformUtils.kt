/*
 * Sorts share platforms by availability and builds a recency rank per channel from cached share
 * records. Availability comes either from override flags, when any exist, or from checking each
 * channel on the device.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.share.SharePlatform

object SharePlatformUtils {
    fun sortPlatforms(platforms: MutableList<SharePlatform>) {
        val availablePlatforms = mutableListOf<String>()
        // Without overrides, the listed built-in ids are always available, Facebook counts only
        // when its app package is installed, and every other channel is asked directly whether it
        // is available.
        if (ProductListState2.platformOverrides.isEmpty()) {
            platforms.forEach { platform ->
                when (platform.platformId) {
                    "share_to_story",
                    "chat_merge",
                    "repost",
                    "copy",
                    "more",
                    "qr_code",
                    "invitation" -> availablePlatforms.add(platform.platformId)
                    else -> {
                        val channel = ShareChannelCreator.createChannel(platform.platformId)
                        val isAvailable = if (channel?.key() == "facebook") {
                            PackageInstallChecker.isPackageInstalled(
                                AppContextHolder20.appContext,
                                "com.facebook.katana"
                            )
                        } else {
                            channel?.isAvailable(AppContextHolder20.appContext) == true
                        }
                        if (isAvailable) {
                            availablePlatforms.add(platform.platformId)
                        }
                    }
                }
            }
        } else {
            // With overrides, only platforms whose override is true count as available; missing
            // entries count as unavailable.
            platforms.forEach { platform ->
                if (ProductListState2.platformOverrides[platform.platformId] == true) {
                    availablePlatforms.add(platform.platformId)
                }
            }
        }
        if (platforms.size > 1) {
            ListSorter2.sort(platforms, SharePlatformOrderComparator(availablePlatforms))
        }
    }

    /**
     * Returns Int.MAX_VALUE for an absent or null id, so that id sorts after listed ids.
     */
    fun indexOfPlatform(platformId: String?, platformIds: List<String>): Int {
        return if (platformIds.contains(platformId)) {
            platformIds.indexOf(platformId)
        } else {
            Int.MAX_VALUE
        }
    }

    // Highest rank per channel among the most recent records; more recent records rank higher
    fun computeMaxRank(
        shareChannelsNum: Int,
        cachedRecords: List<ShareRecord2>,
        platformIds: List<String>
    ): Map<String, Int> {
        val rankMap = HashMap<String, Int>()
        platformIds.forEach { rankMap.put(it, 0) }
        // With 100 or more records, the rank of the last record is stored as the order store's
        // version.
        if (cachedRecords.size >= 100) {
            ShareOrderStore.instance.version = ListProtector.get(cachedRecords, cachedRecords.size - 1).rank
        }
        // Only the first shareChannelsNum records count, unless the list already fits or
        // shareChannelsNum exceeds 100, in which case all records are used.
        val records = if (cachedRecords.size <= shareChannelsNum) {
            cachedRecords
        } else if (shareChannelsNum > 100) {
            cachedRecords
        } else {
            cachedRecords.subList(0, shareChannelsNum)
        }
        for (record in records) {
            ShareOrderLogger.baseLogger.log { ">> share ${record.channelId}" }
            // Rank is the list size minus the first index of an equal record; for records a, b, c
            // this gives 3, 2, 1. Channel ids outside platformIds are also added to the map.
            val rank = records.size - records.indexOf(record)
            val currentMax = rankMap.get(record.channelId) ?: 0
            if (currentMax < rank) {
                rankMap.put(record.channelId, rank)
            }
        }
        return rankMap
    }
}
