/*
 * Adapts three callbacks into an entry tip: runOnShow, runEnterAction and reportProgress each
 * forward to one of them. The other values are fixed: priority 6, key enter_tip, effect display,
 * not dismissible, and zero for delay, biz and scene. The business and sub-business types are read
 * from the owning model at each call.
 */
package app.ui

import kotlin.jvm.internal.AwS544S0100000_17

/**
 * 进场提示项。
 *
 * @property owner 所属的卡片 Model
 * @property onShowAction 显示回调
 * @property enterAction 进入回调
 * @property onProgress 进度回调
 */
class ShortTouchEnterTip(
    val owner: ShortTouchBase,
    onShowAction: AwS544S0100000_17,
    enterAction: AwS544S0100000_17,
    onProgress: OrderSubmitCallback4
) : ClickLogInfo() {

    val onShowAction: () -> Unit = onShowAction
    val enterAction: () -> Unit = enterAction
    val onProgress: (Int) -> Unit = onProgress

    override fun runOnShow() {
        onShowAction.invoke()
    }

    override fun runEnterAction() {
        enterAction.invoke()
    }

    override fun getDelay(): Long {
        return 0
    }

    override fun reportProgress(value: Int) {
        onProgress.invoke(value)
    }

    override fun getPriority(): Int {
        return 6
    }

    override fun getTipKey(): String {
        return "enter_tip"
    }

    override fun getDisplayType(): MessageType5 {
        return MessageType5.EFFECT
    }

    override fun isDismissible(): Boolean {
        return false
    }

    override fun getBusinessType(): String {
        return owner.getBusinessType()
    }

    override fun getSubBusinessType(): String {
        // For a ShortTouchCardModel owner this is its subBusinessType.
        return owner.getName()
    }

    override fun getBiz(): Int {
        return 0
    }

    override fun getScene(): Int {
        return 0
    }
}
