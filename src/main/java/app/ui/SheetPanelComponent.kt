/*
 * Sheet panel whose layout depends on fullHeightFlag, a lazily created flag whose factory yields
 * true. With the flag set, configure builds a fixed-height, non-draggable sheet backed by
 * sheetBehavior, and the inflated root is sized to 40 percent of the screen plus the bottom and
 * control bar heights. Otherwise, the sheet uses a dynamic height between a peek height and 90
 * percent of the window, backed by bottomSheetCallback, and onViewCreated applies the flexible
 * height to an inner view.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R

/**
 * 底部弹层面板组件
 */
class SheetPanelComponent : BaseSheetPanelComponent<EditorPanel, Unit>() {

    override fun bindModel(panel: EditorPanel): EditorPanel {
        super.bindModel(panel)
        return panel
    }

    private val bottomSheetCallback = ViewPagerAwareSheetBehavior()
    private val fullHeightFlag = LazyFactory2.create { true }

    private val sheetBehavior = CreativeBottomSheetBehavior<View>().apply {
        LJJ = false
        LJIIJ = false
    }

    override fun createDismissListener(): (PanelViewScope) -> Unit = {}

    override fun registerServices(): (ServiceRegistry) -> Unit = {}

    override fun configure(bb: SceneConfig, activity: Activity) {
        if (fullHeightFlag.getValue()) {
            bb.sheet.apply {
                dimBackground = false
                themeResId = R.style.x2
                this.sheetBehavior = this@SheetPanelComponent.sheetBehavior
            }
            bb.setHeightMode(SheetHeightMode.FIXED)
            bb.sheet.apply {
                fitsSystemWindows = false
                draggable = false
                skipCollapsed = false
            }
            bb.sheet.onDismissListener = {
            }
        } else {
            bb.sheet.apply {
                themeResId = R.style.x1
                bottomSheetAnimDuration = 250
                dimBackground = false
                this.sheetBehavior = this@SheetPanelComponent.bottomSheetCallback
            }

            val peekHeight = FlexPanelHeightHelper.getPeekHeight(activity)
            // For example, a 2000 px window gives an 1800 px maximum; both this value and the peek
            // height are truncated to Int when assigned.
            val maxHeight = (DensityUtils.getWindowHeight(activity) * 0.9f).toFloat()
            bb.setHeightMode(SheetHeightMode.DYNAMIC)
            bb.sheet.apply {
                dynamicPeekHeightPx = peekHeight.toInt()
                dynamicMaxHeightPx = maxHeight.toInt()
            }

            bottomSheetCallback.LJJ = false
            bb.sheet.onDismissListener = {
            }
        }

        bb.sheet.onHideCallback = {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return (inflater.inflateLayout(R.layout.c16, container, false) as ViewGroup).apply {
            if (fullHeightFlag.getValue()) {
                val params = layoutParams as ViewGroup.LayoutParams
                val screenHeight = ScreenUtils.getScreenHeight()
                // For example, a 2000 px screen gives 800 px before the bar heights are added. The
                // height is written into the existing layout params, which must be non-null here;
                // inflating against a non-null container provides them.
                val fullHeight = (screenHeight * 0.4f).toInt()
                params.height =
                    fullHeight + ControlHeightCalculator.bottomBarHeight + ControlHeightCalculator.controlBarHeight
                applyLayoutParams(params)
                setBackgroundResource(R.drawable.bpv)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fixed-height case already sized the root in onCreateView, so the flexible height is
        // applied only in the dynamic case.
        if (fullHeightFlag.getValue()) return

        requireViewById<View>(R.id.n1y)?.let {
            FlexPanelHeightHelper.applyHeight(
                it
            )
        }
    }
}
