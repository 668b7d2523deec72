package app.ui

import android.animation.ValueAnimator
import com.ss.android.ugc.aweme.im.chatroom.api.animation.IAnimationQueueManager
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment.BaseQuickChatRoomFragment
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits until the fragment's panel animation has ended, then marks the popup as dismissed
 * on the streak view model and tells the animation queue about it.
 */
public class SetupCommonViewModelCoroutine(
    public val fragment: BaseQuickChatRoomFragment,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Dismissal state is set only after this wait, so the queue hears of it once the animation
     * should be over. A 400 ms animator gives a 450 ms wait; with no animator the wait is 300 ms.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val animator: ValueAnimator? = fragment.panelAnimator
        // Wait slightly longer than the running animation, or a fixed time without one.
        delay(if (animator != null) animator.duration + 50L else 300L)
        val viewModel = fragment.chatRoomStreakViewModelLazy.value as ChatRoomStreakViewModel
        viewModel.popupDismissed = true
        viewModel.onPopupDismissed(null)
        // The queue manager may be absent, and then only the view model is updated.
        val manager = ServiceFinder.find(ServiceScope.of(fragment, null), IAnimationQueueManager::class.java, null)
        manager?.onPopupOrSheetDismissed(true)
    }
}
