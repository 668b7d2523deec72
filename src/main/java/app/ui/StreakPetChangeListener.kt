/*
 * Refreshes the action bar view model when streak pet data for its current conversation changes in
 * a way that matters. That means a change in the hidden flag or the egg-hidden flag, or any
 * extension update.
 */
package app.ui

import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

/**
 * 小火苗状态监听器
 *
 * 监听当前会话的小火苗状态变更，关注两类变化：
 * 1. 隐藏状态变化（hidden / eggHidden）— 触发动作栏刷新
 * 2. 扩展信息更新（onPetExtensionUpdated）— 触发动作栏刷新
 */
internal class StreakPetChangeListener(
    val model: SocialActionBarLightInteractionViewModel,
) : StreakPetListener {

    override fun onPetChanged(conversationId: String, oldData: StreakPetData?, newData: StreakPetData) {
        val group = model.getSessionState()?.sessionInfo?.conversationId
        // Events for other conversations are ignored, as are events that arrive when the model has
        // no session.
        if (conversationId != group) return
        // A missing old record counts as not hidden, so a first record that is hidden triggers a
        // refresh.
        val wasHidden = oldData?.isHidden ?: false
        val isHidden = newData.isHidden
        val wasEggHidden = oldData?.isEggHidden ?: false
        val isEggHidden = newData.isEggHidden
        if (wasHidden != isHidden || wasEggHidden != isEggHidden) {
            model.refreshActionBar()
        }
    }

    override fun onPetExtensionUpdated(conversationId: String, extension: StreakExtension, data: StreakPetData) {
        val group = model.getSessionState()?.sessionInfo?.conversationId
        if (conversationId != group) return
        model.refreshActionBar()
    }

    /**
     * Removal of a pet does not refresh the action bar.
     */
    override fun onPetRemoved(s: String) {
    }
}
