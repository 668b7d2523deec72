/*
 * Acts as a bound reference to StickerContainerWidget.updateValidArea. It recomputes the bottom of
 * the widget's valid sticker area from the event's value, and runs an update action only when that
 * bottom changes.
 */
package app.ui

import com.bytedance.android.livesdk.base.widget.StickerContainerWidget

import kotlin.jvm.internal.AwS152S0101000_17

import com.ss.android.ugc.tiktok.lite.R

class StickerPositionListener(receiver: Any?) :
    FunctionReferenceBase(
        1,
        receiver,
        StickerContainerWidget::class.java,
        "updateValidArea",
        "updateValidArea(Lcom/bytedance/android/livesdk/chatroom/event/StickerValidAreaEvent;)V",
        0
    ),
        Function1<Any?, Unit> {

    override operator fun invoke(valueCap: Any?) {
        val widget = this.receiver as StickerContainerWidget

        // 确保 widget 有效
        if (!widget.isViewValid) return

        // 获取上下文
        val ctx = widget.context ?: return

        // 取出事件中的值
        val event = valueCap as StickerPositionEvent
        // For example, screen height 2000, an event value of 300 and a dimension of 100 give 1600.
        // At a density of 3, the floor is 390 + 444 = 834, so 1600 is kept. Each dp value is
        // truncated on its own.
        val y = event.value

        // 屏幕高度减去事件值和底部尺寸，与最小高度（130dp + 148dp）取较大值
        val newBottom = maxOf(
            ScreenUtils10.getScreenHeight(ctx) - y - ctx.resources
                .getDimensionPixelSize(R.dimen.aii),
            (ResourceUtils4.dp2px(130f).toInt() + ResourceUtils4.dp2px(148f).toInt())
        )

        // 只有当新值与现值不同，才触发更新
        if (newBottom != widget.validArea[1]) {
            widget.runAction(AwS152S0101000_17(widget, newBottom, 0))
        }
    }
}
