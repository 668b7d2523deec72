/*
 * Shows a guide inside a host FrameLayout, preferring an image and falling back to hint text. show
 * inflates the guide layout, through viewFactory when set, and adds it to the container. It then
 * fills in the hint and either starts an image load with an ImageCallback or calls showHint
 * directly. showHint dims the lazily created overlay, recentres the hint and posts a follow-up
 * runnable. dismiss hides the overlay, cancels hideRunnable and removes the guide view. Removal
 * and cancelling only happen once show has set container.
 */
package app.ui

import android.graphics.Bitmap
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.runnables.DispatchRunnable
import app.runnables.DispatchRunnable2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32

/**
 * 特效引导控件
 * - 图片提示：使用 data.imageModel
 * - 文本提示：在无图时，展示 data.hint 文案
 */
class StickerGuideView2(
    val data: TextViewGuideModel,
    override val diContainer: DiContainer,
) : EffectRenderer, DiContainerOwner {

    /**
     * A null result from this factory falls back to inflating the layout without attaching it,
     * since show adds it itself.
     */
    var viewFactory: ((layoutId: Int, parent: ViewGroup) -> View?)? = null
    var container: FrameLayout? = null
    var guideView: View? = null

    val guideWidth = DimensionUtils2.toPxInt(DpConverter2.dpToPx(180))

    var showDuration = 3000L

    /**
     * Created on the first getOverlayView call; dismiss calls it too, so dismissing a guide that
     * was never shown still creates the overlay.
     */
    val overlayViewLazy: LazyValue = LazyUtils.create(AwS559S0100000_32(this, 953))

    override var isShowing = false

    var imageView: DraweeImageView? = null
    var constraintLayout: ConstraintLayout? = null
    var hintView: TuxTextView? = null

    override fun show(layout: FrameLayout?) {
        if (layout == null) {
            return
        }
        container = layout
        val factory = viewFactory
        val guideView = factory?.invoke(R.layout.view_sticker_guide22_text, layout)
            ?: ViewUtils5.inflate(ViewUtils5.from(layout.context), R.layout.view_sticker_guide22_text, layout, false)
        this.guideView = guideView
        layout.addView(guideView)

        imageView = this.guideView?.findViewById(R.id.image)
        constraintLayout = this.guideView?.findViewById(R.id.clGuide)
        hintView = this.guideView?.findViewById(R.id.tvHint)

        // The image path is taken only when imageModel exists and its url list is not empty;
        // otherwise the text path runs at once.
        val hasImage = data.imageModel?.let { !UIUtils4.isEmpty(it.urlList) } == true

        hintView?.apply {
            // The hint stays hidden until showHint reveals it.
            ViewUtils5.setVisibility(this, View.INVISIBLE)
            if (!data.hint.isNullOrEmpty()) {
                text = data.hint
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(50))
                setTuxFont(12)
            } else {
                text = ""
            }
        }

        if (hasImage) {
            val model = UrlModelConverter.convert(data.imageModel)
            ImageLoader8.load(imageView, model, Bitmap.Config.RGB_565, false, ImageCallback(this))
        } else {
            showHint()
        }
    }

    fun getOverlayView(): View {
        return overlayViewLazy.value as View
    }

    override fun dismiss(animated: Boolean) {
        ViewUtils5.setViewVisibility(View.INVISIBLE, getOverlayView())
        container?.let { HandlerHook.viewRemoveCallbacks(it, hideRunnable) }
        guideView?.let { container?.let { p -> ViewUtils5.removeFromParent(it, p) } }
        isShowing = false
    }

    fun showHint() {
        val iv = imageView
        if (iv != null) ViewUtils5.applyVisibility(iv, View.INVISIBLE)

        // 若无文本提示，不展示
        if (data.hint.isNullOrEmpty()) {
            // With no image and no hint there is nothing to show, so isShowing stays false even
            // though the inflated view remains attached.
            isShowing = false
            return
        }
        val tv = hintView
        if (tv != null) ViewUtils5.setVisibility(tv, View.VISIBLE)

        val cl = constraintLayout
        // If either view is missing, the hint remains visible but is not centred, and isShowing is
        // left unchanged.
        val hv = hintView ?: return
        if (cl == null) return

        ViewUtils5.setViewVisibility(View.VISIBLE, getOverlayView())
        ViewUtils5.setAlpha(getOverlayView(), 0.3f)

        // 将 hintView 置于父容器垂直中部
        val set = ConstraintSetBuilder()
        set.clone(cl)
        // The old top link is cleared first so it does not compete with the new top and bottom
        // links to the parent.
        set.clearConnection(hv.id, ConstraintSet.TOP, 0)
        set.connect(hv.id, ConstraintSet.TOP, cl.id, ConstraintSet.TOP)
        set.connect(hv.id, ConstraintSet.BOTTOM, cl.id, ConstraintSet.BOTTOM)
        set.applyTo(cl)

        HandlerHook.viewPost(
            hv,
            DispatchRunnable2(hv, this, 66)
        )

        isShowing = true
    }

    /**
     * Cancelled against the container in dismiss.
     */
    val hideRunnable: DispatchRunnable = DispatchRunnable(this, 183)


}
