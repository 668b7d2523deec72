/*
 * Drives one card's show animation: the constructor asks the short-touch service for an animator,
 * with the card's hold duration or a 660 default. start, cancel and isRunning all act on that
 * animator, and start first loads the big card view unless prepare already did.
 */
package app.ui

import android.animation.Animator
import android.view.ViewGroup
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import kotlin.jvm.internal.AwS579S0100000_17

/**
 * 卡片的动画控制器。
 * 负责创建、启动和取消卡片动画。
 *
 * @property cardModel 关联的卡片 Model
 * @property holdDuration 停留时长
 * @property animator 动画对象
 */
class ShortTouchAnimationController(
    val cardModel: ShortTouchCardModel,
    parent: ViewGroup,
    isFirst: Boolean
) : AnimationHandle2 {

    val holdDuration: Any = cardModel.config.bigCardInfo?.run { holdDuration } ?: 0L

    /**
     * Example: a missing bigCardInfo or a holdDuration of 0L gives 660, while a Long of 1200 is
     * passed through as is.
     */
    val animator: Animator? = ServiceLocator26.getService(IShortTouchService::class.java)
        .createShowAnimator(
            parent,
            if (holdDuration is Long && holdDuration > 0) holdDuration else 660L,
            isFirst
        )

    override fun getListenerBinder(): (Animator.AnimatorListener) -> Unit = AwS579S0100000_17(this, 571)

    override fun cancel() {
        animator?.cancel()
    }

    override fun start() {
        // 动画开始前加载大卡视图
        cardModel.bigCardView?.let {
            if (cardModel.config.resourceLoadStrategy != 1) {
                it.loadCard(null)
            }
        }
        animator?.start()
    }

    override fun isRunning(): Boolean {
        return animator?.isRunning == true
    }
}
