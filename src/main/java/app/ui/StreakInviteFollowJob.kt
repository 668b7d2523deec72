/*
 * Makes sure a shared dispatcher provider exists, starts the streak invite dialog job on it
 * without waiting, then calls InviteService.follow with the invite id and avatar URL.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Streak 邀请流程中的协程任务：
 * 在 ScopeHolder 提供的调度器上启动弹窗任务，然后调用 InviteService.follow。
 */
suspend fun streakInviteFollowJob(followDialogData: ShowFollowParams, dialog: CoinTaskDialog) {
    TraceSection.begin("StreakInviteFlowRouter@4643.flowStreakInviteOnInbox\$followDialogData\$1\$1\$1\$1\$1")
    // 双重检查加锁，懒加载调度器提供者
    val provider = ScopeHolder.provider ?: synchronized(ScopeHolder) {
        ScopeHolder.provider
            ?: (DispatcherProviderFactory.create() as DispatcherProvider).also { ScopeHolder.provider = it }
    }
    // This new scope is not a child of the caller, so follow runs at once and is not cancelled
    // along with the dialog job.
    CoroutineScope(provider.dispatcher).launch {
        streakInviteDialogJob(dialog)
    }
    InviteService.follow(followDialogData.inviteId, followDialogData.avatarUrl)
    TraceSection.end("StreakInviteFlowRouter@4643.flowStreakInviteOnInbox\$followDialogData\$1\$1\$1\$1\$1")
}
