package app.ui

import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// 补充协程：AnimationQueueManagerAssem runAnimation 的 suspendCancellableCoroutine 块
internal suspend fun runAnimationSuspendBlock(
    manager: AnimationQueueManagerAssem,
    block: AnimationQueueExecutableBlock,
    animationId: Int,
    completedFlag: BooleanRef,
) = suspendCancellableCoroutine<Unit> { cont ->
    val resumed = AtomicBoolean(false)

    // Set listener so the external world can resume this when the animation ends
    manager.currentAnimEndListener = {
        if (!resumed.getAndSet(true)) {
            // The atomic flag makes repeated end calls resume at most once, since a second resume
            // would throw.
            cont.resume(Unit)
        }
    }

    // Trigger the view to start animating
    block.startAnimation.action {
        // Set before invoking the listener, so the flag is already true when the caller resumes.
        completedFlag.element = true
        manager.currentAnimEndListener?.invoke()
    }
}
