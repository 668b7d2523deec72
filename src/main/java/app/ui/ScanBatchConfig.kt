/*
 * Holds per-round time-bucket quotas for a scan, with named presets and a lookup that falls back
 * to a flat quota map for later rounds. quotas maps a round number to per-bucket limits.
 * sharedQuotas and sharedNormalQuotas hold groups of buckets that share one quota, and quotaFor
 * does not read them.
 */
package app.ui

data class ScanBatchConfig(
    val quotas: Map<Int, Map<TimeBucket, Int>> = emptyMap(),
    val normalQuota: Map<TimeBucket, Int> = emptyMap(),
    val sharedQuotas: Map<Int, List<SharedQuotaGroup>> = emptyMap(),
    val sharedNormalQuotas: List<SharedQuotaGroup> = emptyList()
) {
    /**
     * In every preset, a bucket absent from a round-1 or round-2 map gets quota 0 from quotaFor.
     */
    companion object {
        /** A: 默认配置 */
        val DEFAULT = ScanBatchConfig(
            quotas = mapOf(
                1 to mapOf(
                    TimeBucket.T1 to 4,
                    TimeBucket.T2 to 4,
                    TimeBucket.T3 to 3,
                    TimeBucket.T4 to 2
                ),
                2 to mapOf(
                    TimeBucket.T4 to 3,
                    TimeBucket.T5 to 4,
                    TimeBucket.T6 to 3,
                    TimeBucket.T7 to 3
                )
            ),
            normalQuota = mapOf(
                TimeBucket.T1 to 2,
                TimeBucket.T2 to 2,
                TimeBucket.T3 to 2,
                TimeBucket.T4 to 2,
                TimeBucket.T5 to 2,
                TimeBucket.T6 to 1,
                TimeBucket.T7 to 1
            )
        )

        /** B: 偏严格配置 */
        val STRICT = ScanBatchConfig(
            quotas = mapOf(
                1 to mapOf(TimeBucket.T1 to 1, TimeBucket.T2 to 1),
                2 to mapOf(TimeBucket.T2 to 1, TimeBucket.T4 to 1, TimeBucket.T5 to 1)
            ),
            normalQuota = mapOf(
                TimeBucket.T1 to 2,
                TimeBucket.T2 to 2,
                TimeBucket.T3 to 1,
                TimeBucket.T4 to 1,
                TimeBucket.T5 to 1,
                TimeBucket.T6 to 1,
                TimeBucket.T7 to 1
            )
        )

        /** C: 偏轻量配置 */
        val LIGHT = ScanBatchConfig(
            quotas = mapOf(
                1 to mapOf(TimeBucket.T2 to 1),
                2 to mapOf(TimeBucket.T2 to 1, TimeBucket.T4 to 1, TimeBucket.T5 to 1, TimeBucket.T6 to 1, TimeBucket.T7 to 1)
            ),
            normalQuota = mapOf(
                TimeBucket.T2 to 2,
                TimeBucket.T4 to 1,
                TimeBucket.T5 to 1,
                TimeBucket.T6 to 1,
                TimeBucket.T7 to 1
            )
        )

        /**
         * Refers to the same instance as DEFAULT rather than a copy of it.
         */
        val FALLBACK = DEFAULT

        /** 共享配额配置：T1/T2/T3 共享 quota */
        val SHARED = ScanBatchConfig(
            sharedNormalQuotas = listOf(
                SharedQuotaGroup(buckets = setOf(TimeBucket.T1, TimeBucket.T2, TimeBucket.T3))
            ),
            quotas = mapOf(
                1 to mapOf(TimeBucket.T1 to 1, TimeBucket.T2 to 1)
            ),
            normalQuota = emptyMap(),
            sharedQuotas = mapOf(
                2 to listOf(SharedQuotaGroup(buckets = setOf(TimeBucket.T1, TimeBucket.T2, TimeBucket.T3)))
            )
        )
    }

    /**
     * 获取指定 round 和 bucket 的 quota。
     * round > 2 且未单独配置时回退到 normalQuota。
     */
    fun quotaFor(round: Int, bucket: TimeBucket): Int {
        // An explicit round entry wins; otherwise only rounds above 2 consult normalQuota, and any
        // miss yields 0. With DEFAULT, round 2 with T5 gives 4, round 1 with T5 gives 0, and round
        // 3 with T6 falls back to normalQuota and gives 1. With SHARED, every round above 2 gives
        // 0 because its normalQuota is empty.
        return quotas[round]?.get(bucket) ?: if (round > 2) normalQuota[bucket] ?: 0 else 0
    }
}
