package app.ui

import app.lambdas.AnimUpdateListener
import app.lambdas.SheetAnimatorListener
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AFwS196S0000000_19

class SheetStateController : SheetPresenter {
    @JvmField
    val duration = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(34))

    @JvmField
    var sheetRef: WeakReference<TuxSheet> = WeakReference(null)
    @JvmField
    var state: Int = 1
    @JvmField
    var slideListener: OnDimensionsChangedListener? = null
    @JvmField
    var pointMovedListener: OnPointMovedListener? = null
    @JvmField
    var sheetHeight: Int = 0
    @JvmField
    var settling: Boolean = false

    override fun getSheet(): TuxSheet? {
        return sheetRef.get()
    }

    override fun setSheet(sheet: TuxSheet) {
        sheetRef = WeakReference(sheet)
    }

    override fun setContentView(view: View) {
        val vto = view.viewTreeObserver
        val callback = LayoutSizeListener(this, view, 0)
        ViewUtils5.addOnGlobalLayoutOnce(vto, callback)
    }

    override fun setPeekHeight(newState: Int) {
        if (newState == 4 && state == 0 && !settling) {
            val anim = ValueAnimator.ofFloat(1.0f, 0.0f)
            anim.duration = (duration.value as Number).toLong()
            anim.interpolator = InterpolatorFactory3.getInterpolator()
            anim.addUpdateListener(AnimUpdateListener(this, 2))
            anim.addListener(SheetAnimatorListener(this, 1))
            anim.start()
        }
        slideListener?.onDimensionsChanged(state, newState)
        state = newState
    }

    override fun onBackPress(): Boolean {
        return false
    }

    override fun updateState(listener: OnDimensionsChangedListener?, pointListener: OnPointMovedListener?) {
        slideListener = listener
        pointMovedListener = pointListener
    }

    override fun onSlide(bottomSheetView: TuxSheet, dimmedFloat: Float) {
        if (sheetHeight == 0) {
            val view = bottomSheetView.getView()
            if (view != null) {
                sheetHeight = view.measuredHeight
            } else {
                return
            }
        }
        val offset = sheetHeight * dimmedFloat
        // Non-finite offsets (NaN or infinity) are ignored
        if (Math.abs(offset) <= Float.MAX_VALUE) {
            val top = sheetHeight + DimensionUtils2.toPx(offset)
            pointMovedListener?.onPointMoved(top, sheetHeight)
        }
    }

    override fun onSheetStateChanged(bottomSheetView: TuxSheet, newState: Int) {
        settling = newState == 2
        // Maps sheet behaviour states to this controller's state codes
        val mappedState = when (newState) {
            1 -> 2
            3, 4 -> 0
            5 -> 1
            else -> null
        }
        if (mappedState != null) {
            val previous = state
            slideListener?.onDimensionsChanged(previous, mappedState)
            state = mappedState
        }
    }
}
