/*
 * Walks every message id and timestamp stored under "recall_time". It clears content for entries
 * whose retention period has passed, reschedules the rest for their remaining time, and deletes
 * entries whose timestamp does not parse.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 扫描待清理的撤回消息
 *
 * 遍历本地存储的所有撤回消息记录，检查是否已超过保留期，
 * 已过期的消息立即清理内容，未过期的重新调度清理任务。
 */
internal suspend fun CoroutineScope.scanAndCleanupRecalledMessages(
    useCase: RecallMsgUseCase
) = coroutineScope {
    // Read once, so every entry in this scan is judged against the same retention.
    val retentionMs = useCase.context.settings.abrReady.recallConfig.retentionMillis

    // 从 KV 存储中获取所有待清理的消息记录
    val entries = useCase.store.kvStore.getList("recall_time") ?: return@coroutineScope

    ImLogger3.log(
        useCase.context.logSession,
        "RecallMsgUseCase",
        "scanAndCleanupRecalledMessages: ${entries.size} pending",
        4
    )

    // 遍历所有记录，判断是否已超过保留期
    for ((msgId, timestampStr) in entries) {
        val recordedAt = timestampStr.toLongOrNull()

        // 数据无效，清理脏数据
        if (recordedAt == null) {
            // Removing the bad entry keeps it from being revisited on every later scan.
            useCase.store.kvStore.remove(msgId, "recall_time")
            continue
        }

        val elapsed = System.currentTimeMillis() - recordedAt
        if (elapsed >= retentionMs) {
            // 已超过保留期，立即清理
            useCase.cleanupRecalledContent(msgId)
        } else {
            // 未满保留期，重新调度清理任务
            val remainingDelay = retentionMs - elapsed
            // Example: retention 60000 ms and an entry recorded 45000 ms ago gives elapsed 45000,
            // which is below 60000, so cleanup is rescheduled 15000 ms later.
            useCase.scheduleRecallSync(remainingDelay, msgId)
        }
    }
}
