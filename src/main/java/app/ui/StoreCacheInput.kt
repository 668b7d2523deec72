/*
 * Holds a recharge list result along with the settings used to store it.
 */
package app.ui

data class StoreCacheInput(
    val cachePolicy: CacheCapability,
    val entrance: Int,
    val data: RechargeListResult,
    val currency: String,
    val strategyTaskType: Int
)
