package app.ui

/**
 * 共享配额，默认 quota=1。
 */
data class SharedQuotaGroup(
    val buckets: Set<TimeBucket>,
    val quota: Int = 1
) {
    /** buckets 排序后以 + 连接的联合 key */
    fun bucketKey(): String = buckets.sortedBy { it.name }.joinToString("+") { it.name }
}
