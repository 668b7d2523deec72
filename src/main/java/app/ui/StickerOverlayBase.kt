/*
 * Abstract base for a sticker overlay bound to a context, two frame layouts, a lifecycle owner and
 * session services. Subclasses supply the presenter, the sticker type and the per-index model
 * adjustment. The visible-rect, index-resolution and callback hooks have pass-through or empty
 * defaults that subclasses may override. The motion state comes from LazyFactory2 with an
 * AwS535S0100000_8 action bound to this instance.
 */
package app.ui

import android.content.Context
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AwS535S0100000_8

// 贴纸覆盖层基类 — 提供 getVisibleRect、resolveIndex、createController、getStickerType、adjustModel，
// 以及可覆盖的回调（getBackPressListener / onStickerAction / onStickerEvent）。
abstract class StickerOverlayBase<T : StickerModel>(
    val context: Context,
    val stickerLayout: FrameLayout,
    val overlayLayout: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
    val sessionHost: StickerConfig2,
    val stickerStore: ServiceLocator14,
) {
    // 获取贴纸不含旋转的可视矩形
    open fun getVisibleRect(model: StickerModel): RectF {
        // The returned rect ignores rotation, so callers that need rotated bounds must apply the
        // model's rotation themselves.
        return model.baseModel.visibleRectWithoutRotation
    }

    // 解析最终索引（默认直返）
    open fun resolveIndex(index: Int, count: Int): Int? = index

    // 构造子类专用的控制器
    abstract fun createController(
        model: StickerModel,
        config: StickerConfig,
        owner: LifecycleOwner
    ): BaseStickerPresenter2<StickerModel>

    // 获取贴纸类型
    abstract fun getStickerType(): StickerType4

    // 返回 BackPressListener3 回调（默认 null 表示无回调）
    open fun getBackPressListener(): BackPressListener3? = null

    // 按索引适配 model，由子类实现
    abstract fun adjustModel(model: StickerModel, index: Int): StickerModel?

    // 贴纸事件回调（默认不处理）
    open fun onStickerEvent(stickerItem: StickerItem2, classifier: TextEditViewShowParams, index: StickerEventDispatcher, text: String, callback: Function1<*, *>) {}

    // 贴纸动作回调（默认不处理）
    open fun onStickerAction(
        newModel: StickerType4,
        oldMediaType: List<StickerModel>,
        config: String,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
    ) {
    }

    // 延迟创建的状态
    val motionStateLazy: DeferredValue2<*> =
        LazyFactory2.create(AwS535S0100000_8(this, 1002))
}
