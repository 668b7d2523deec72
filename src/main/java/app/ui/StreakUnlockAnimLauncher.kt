/*
 * Turns the streak view model's unlock state into a one-way flag for a UI assem. Once the selected
 * unlockAnim becomes non-null, the flag flips to true and the subscription cancels itself. Later
 * changes, including a return to null, leave it true.
 */
package app.ui

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.streak.StreakAnimFeature
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 解锁动效启动器：监听解锁状态，当有解锁动效要播放时翻转标记。
 */
object StreakUnlockAnimLauncher {

    /**
     * 观察解锁状态并返回一个初始为 false 的 StateFlow。
     *
     * 开关未开启或 [StreakAnimFeature.animFeature] 为 null 时不订阅，直接返回。
     */
    fun observeStreakUnlock(
        assem: UIContentAssem,
        viewModel: ChatRoomStreakViewModel,
    ): StateFlow<Boolean> {
        val assemVM = AssemViewModel(assem)
        val flag = MutableStateFlow(false)

        if (!DmDebugFlag.isDouyinVersion() ||
            StreakAnimFeature.animFeature == null
        ) return flag

        // Declared before the subscription so the callback can cancel the Job it belongs to.
        var disposable: Job? = null
        disposable = SubscribeHelper.selectSubscribe(
            assemVM,
            viewModel,
            StreakUnlockParams::unlockAnim
        ) { unlockAnim ->
            if (unlockAnim != null) {
                flag.value = true
                disposable?.cancel()
            }
        }

        return flag
    }
}
