/*
 * Shows a floating popup with an avatar bitmap above an anchor view inside an optional container,
 * and takes it down again. show() registers with EventBus, attaches the lazily built root layout,
 * centres the content box horizontally on the anchor while clamping it to the screen, and
 * schedules dismissRunnable on the main-thread handler. dismiss() undoes the attachment, the
 * registration and the pending runnable, then calls onDismiss; a posted EmptyEvent2 also triggers
 * it. createAnimators and createTranslateAnimator read contentLayout and arrowOffset as show() set
 * them, so they return nothing before show() has run.
 */
package app.ui

import X._17Cb
import Y.ARunnableS117S0100000_32
import Y.ATListenerS450S0100000_32
import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS559S0100000_32
import org.greenrobot.eventbus.EventBus

/**
 * 会话弹窗
 * 显示在锚点视图上方, 显示3秒后自动消失
 */
class SessionPopup(
    val container: ViewGroup?,
    val anchorView: View,
    val sessionInfo: SessionInfo,
    val callback: (View, Activity, SessionInfo) -> Unit,
    val onDismiss: () -> Unit
) : PopupLifecycle
{

    // 延迟执行
    val handler = BPEAHandler(Looper.getMainLooper())
    // Posted on handler by show() and removed again in dismiss(), so a manual dismissal cancels
    // the pending automatic one.
    val dismissRunnable = ARunnableS117S0100000_32(this, 43)

    // Full display width from the system resources, used both for edge clamping and for the RTL
    // conversion in show().
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    // dismiss() moves this to DISMISSED.
    var state = PopupState.NO_ACTION

    // Built on first access, which is the first rootLayout read in show(); container?.addView then
    // attaches it.
    private val rootView: FrameLayout by lazy { AwS559S0100000_32(this, 70).invoke() as FrameLayout }

    var contentLayout: LinearLayout? = null
    var avatarView: ImageView? = null
    var isDismissed: Boolean = false
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var tempX: Float = 0f
    var tempY: Float = 0f
    var arrowOffset: Float = 0f
    val isRtl: Boolean
    val backgroundColor: Int
    val shadowColor: Int

    val rootLayout: FrameLayout
        get() = rootView

    // Resolved once from the anchor's context. backgroundColor falls back to -1, the ARGB int for
    // opaque white. shadowColor falls back to black with an alpha taken from
    // DimensionUtils2.toPxInt.
    init {
        val context = anchorView.context
        isRtl = RtlUtils4.isRtl(context)
        backgroundColor = ThemeAttrResolver2.resolveInt(R.attr.a0n, context) ?: -1
        shadowColor = ThemeAttrResolver2.resolveInt(R.attr.zb, context) ?: Color.argb(DimensionUtils2.toPxInt(30.599999999999998), 0, 0, 0)
    }

    override fun show(
        bitmap: Bitmap?,
        showNotificationDot: Boolean
    ) {
        // Registered first so that an EmptyEvent2 can dismiss the popup from this point on;
        // dismiss() holds the matching unregister.
        EventBus.getDefault().register(this)
        container?.addView(rootLayout)
        // Children may draw beyond the root's bounds, so scaled or translated content is not cut
        // off at its edges.
        rootLayout.clipChildren = false
        rootLayout.clipToPadding = false

        // 查找子视图
        contentLayout = rootLayout.findViewById(R.id.jrr)
        avatarView = rootLayout.findViewById(R.id.jrs)
        val notificationDot = rootLayout.findViewById<TuxIconView?>(R.id.jru)
        // The dot is only ever made visible here; when the flag is false, its visibility from the
        // layout is left unchanged.
        if (showNotificationDot && notificationDot != null) {
            ViewUtils5.setVisibility(notificationDot, View.VISIBLE)
        }

        // 根布局触摸监听
        rootLayout.setOnTouchListener(ATListenerS450S0100000_32(this, 0))

        // All positioning is skipped when the root has no jrr child, which leaves arrowOffset and
        // the content's position untouched.
        contentLayout?.let { content ->
            // 将内容布局设置触摸监听
            content.setOnTouchListener(PopupDragListener(this, content))

            // 向上查找 id 为 pr 的容器视图
            val anchorParent = anchorView.parent
            // Walks up from the anchor's parent to the first ancestor with id pr. If none exists,
            // intArray stays {0, 0} and the X position below is in raw screen coordinates.
            var containerView: View? = null
            if (anchorParent is View) {
                var currentView: View? = anchorParent
                while (currentView != null) {
                    if (currentView.id == R.id.pr) {
                        containerView = currentView
                        break
                    }
                    currentView = currentView.parent as? View
                }
            }

            // 获得屏幕中的位置
            val intArray = IntArray(2)
            containerView?.getLocationOnScreen(intArray)

            // 锚点 View 在屏幕中的位置
            val intArray2 = IntArray(2)
            anchorView.getLocationOnScreen(intArray2)

            // 计算屏幕中的位置
            val startX = (intArray2[0] - intArray[0]).toFloat() - DimensionUtils2.toPx(DpConverter2.toDp(88)) / 2 + anchorView.width / 2
            // startY is the anchor's absolute screen top raised by the pixel sizes of 4 and 145
            // units, without subtracting the container's position. startX, on the line above,
            // centres a box of width W = toPx(toDp(88)) on the anchor, relative to the container:
            // anchor left 500, container left 0, anchor width 100 and W 264 give 500 − 132 + 50 =
            // 418.
            val startY = (intArray2[1] - DimensionUtils2.toPx(DpConverter2.toDp(4)) - DimensionUtils2.toPx(DpConverter2.toDp(145))).toFloat()
            val position = Pair(startX, startY)

            // These locals shadow the offsetX and offsetY fields, which this method leaves at
            // their current values.
            var offsetX = position.first.toFloat()
            val offsetY = position.second.toFloat()
            val toolbarStyleConfig = ToolbarStyleConfig().apply {
                paddingTop = DpConverter2.toDp(4)
                paddingRight = DpConverter2.toDp(16)
                paddingLeft = DpConverter2.toDp(10)
                themeAttr = R.attr.o5
            }

            // Built once and shared by both branches as the bottom layer under ArrowDrawable.
            val toolbarStyle = toolbarStyleConfig.buildStyle(content.context)
            // On overflow of either edge, the popup is pinned 12 from the edge it overflowed.
            if (offsetX + DimensionUtils2.toPx(DpConverter2.toDp(88)) > screenWidth || offsetX < 0f) {
                // 超出屏幕时修正横向位置
                val startX = if (offsetX < 0f) {
                    DimensionUtils2.toPx(DpConverter2.toDp(12)).toFloat()
                } else {
                    (screenWidth - DimensionUtils2.toPx(DpConverter2.toDp(12)) - DimensionUtils2.toPx(DpConverter2.toDp(88))).toFloat()
                }

                // arrowOffset is how far the box moved, positive when it moved left. With screen
                // width 1080, margin 36 and W 264, offsetX 900 overflows (1164 > 1080), giving
                // startX 780, arrowOffset 120 and offsetX 780. An offsetX of −20 instead gives
                // startX 36 and arrowOffset −56.
                arrowOffset = offsetX - startX
                offsetX -= arrowOffset

                val arrowDrawable = ArrowDrawable(shadowColor, backgroundColor, arrowOffset = arrowOffset)
                val layerDrawable = LayerDrawable(arrayOf<Drawable>(toolbarStyle, arrowDrawable))
                val insetPx = DimensionUtils2.toPx(DpConverter2.toDp(8))
                // Only the style layer's bottom is inset by toPx(toDp(8)), so it stops that far
                // above the content's bottom edge while the arrow layer keeps the full bounds.
                layerDrawable.setLayerInset(0, 0, 0, 0, insetPx)
                content.background = layerDrawable
            } else {
                // Without overflow, arrowOffset keeps its previous value, which is 0 on a first
                // show().
                val arrowDrawable = ArrowDrawable(shadowColor, backgroundColor)
                val layerDrawable = LayerDrawable(arrayOf<Drawable>(toolbarStyle, arrowDrawable))
                val insetPx = DimensionUtils2.toPx(DpConverter2.toDp(8))
                layerDrawable.setLayerInset(0, 0, 0, 0, insetPx)
                content.background = layerDrawable
            }

            // RTL 适配
            val finalX = if (isRtl) {
                // In RTL the box's right edge becomes a negative distance from the screen's right
                // edge: offsetX 418 with W 264 on a 1080 screen gives 418 + 264 − 1080 = −398.
                offsetX + DimensionUtils2.toPx(DpConverter2.toDp(88)) - screenWidth
            } else {
                offsetX
            }

            // 刷新 View
            ViewHelper.refresh(content)
            content.x = finalX
            ViewHelper.refresh(content)
            // Y is applied unchanged in both layout directions.
            content.y = offsetY
        }
        // A null bitmap clears the image. This runs even when contentLayout was not found.
        avatarView?.setImageBitmap(bitmap)

        // 延迟执行
        ViewUtils5.postDelayed(3000L, handler, dismissRunnable)
    }

    // Returns, in order, the popup shrink, the anchor shrink and the anchor re-expand controllers,
    // or an empty list while contentLayout is null. None of them is started here.
    fun createAnimators(): List<MotionController> {
        contentLayout?.let { content ->
            // 设置缩放中心
            content.pivotY = content.height.toFloat()
            // The pivot sits on the bottom edge, and pivotX is moved from its current value by the
            // same amount show() shifted the box when clamping.
            content.pivotX += this.arrowOffset
            // 创建动画
            val shrinkSpring = SpringParam(MotionFloatValue(986.96f), MotionFloatValue(62.83f))
            val popSpringParam = MotionModel(
                SpringType.SPRING,
                shrinkSpring,
                listOf(
                    TUXMotionStateParam("popupShrinkX", ScaleXRange(1.0f, 0.0f)),
                    TUXMotionStateParam("popupShrinkY", ScaleYRange(1.0f, 0.0f))
                )
            )
            // 创建动画
            val motionController = MotionController(content.context, content, popSpringParam, false)
            // 设置动画回调
            motionController.setCallback("popupShrinkX", AnimationListener10(this, 2))
            // 创建动画
            val iconShrinkSpring = PopSpringParam(MotionFloatValue(5.0f), MotionFloatValue(20.0f))
            // 创建动画
            val tuxMotionModelConfig = MotionModel(
                SpringType.POP,
                iconShrinkSpring,
                listOf(
                    TUXMotionStateParam("iconShrinkX", ScaleXRange(1.0f, 0.8f)),
                    TUXMotionStateParam("iconShrinkY", ScaleYRange(1.0f, 0.8f))
                )
            )
            // The anchor scales down to 0.8 after a 100 ms delay, and the next controller brings
            // it back from 0.8 to 1 after 250 ms. Both use POP springs with the same parameters.
            val motionController2 = MotionController(
                anchorView.context,
                anchorView,
                tuxMotionModelConfig,
                false
            )
            motionController2.setDelay(100L)

            // 创建动画
            val iconExpandSpring = PopSpringParam(MotionFloatValue(5.0f), MotionFloatValue(20.0f))
            // 创建动画
            val tuxMotionModelConfig2 = MotionModel(
                SpringType.POP,
                iconExpandSpring,
                listOf(
                    TUXMotionStateParam("iconExpandX", ScaleXRange(0.8f, 1.0f)),
                    TUXMotionStateParam("iconExpandY", ScaleYRange(0.8f, 1.0f))
                )
            )
            // 创建动画
            val motionController3 = MotionController(
                anchorView.context,
                anchorView,
                tuxMotionModelConfig2,
                false
            )
            motionController3.setDelay(250L)

            // 返回动画
            return listOf(motionController, motionController2, motionController3)
        }
        return emptyList()
    }

    // Builds one SPRING controller on contentLayout for the state popupTranslateX, which takes x
    // and y as its two values, and routes that state to callback. Returns null while contentLayout
    // is unset.
    fun createTranslateAnimator(
        x: Float,
        y: Float,
        callback: MotionCallback
    ): MotionController? {
        contentLayout?.let { view ->
            val motionController = MotionController(
                view.context,
                view,
                MotionModel(
                    SpringType.SPRING,
                    SpringParam(MotionFloatValue(438.65f), MotionFloatValue(41.89f)),
                    Collections.singletonList(
                        TUXMotionStateParam("popupTranslateX", TranslationXState(x, y))
                    )
                ),
                false
            )
            // 设置动画回调
            motionController.setCallback("popupTranslateX", callback)

            return motionController
        }
        return null
    }

    // Removes the root, unregisters from EventBus, marks the state and cancels the pending
    // automatic dismissal before calling onDismiss, so onDismiss runs with the popup already
    // detached.
    override fun dismiss() {
        // 移除视图
        container?.let { ViewUtils5.removeViewFrom(rootLayout, it) }

        // 取消注册事件总线
        EventBus.getDefault().unregister(this)
        this.state = PopupState.DISMISSED

        // 停止延迟执行
        handler.removeCallbacks(dismissRunnable)

        // 通知已关闭
        onDismiss()
    }

    // Any EmptyEvent2 posted while the popup is registered, between show() and dismiss(),
    // dismisses it.
    @_17Cb
    fun onEvent(event: EmptyEvent2) {
        dismiss()
    }
}
