/*
 * Builds the bottom tab bar. onActivityCreated sets up the TabHost, adds one BottomTabItemView per
 * tab into the container, and binds scene state so mode and colour events update the bar. tabHost
 * stays null until onActivityCreated assigns it, so indexOfTab returns -1 before then and the
 * component's calls through tabHost?. do nothing. selectedState is shared by the gesture presenter
 * and the scene model's colour callback.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.bytedance.als.StateHolder
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadService
import com.ss.android.ugc.aweme.shortvideo.widget.TabHost
import com.ss.android.ugc.tiktok.lite.R
import tabview.BottomTabItemView

/**
 * 底部tab栏
 */
class ShootBottomTabScene(
    /** Tab 列表 */
    private val tabItems: List<BottomTab>,
    /** scene enabled */
    private val enabledState: ObservableState<Boolean>?
) : BaseFragment<ShootBottomTapApiSceneState, ShootBottomTabSceneModel>() {

    var tabHost: TabHost? = null

    /**
     * Lazy, so requireView is only called on first use, after onCreateView has returned the view.
     */
    private val containerView by lazy {
        requireView().findViewById<LinearLayout>(R.id.c_6)
    }

    /**
     * Starts false. The same holder is passed to TabIndicatorPresenter2 and to
     * selectedTextColorCallback.
     */
    private val selectedState = StateHolder(false)

    /**
     * 获取 tag 对应的 tab 下标，找不到时返回 -1
     */
    fun indexOfTab(tag: Any?): Int {
        // Matching uses ==, so the first tab whose tag equals the argument wins.
        val host = tabHost ?: return -1
        for (i in 0 until host.tabCount) {
            if (tag == host.getTabTag(i)) return i
        }
        return -1
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val host = requireViewById(R.id.c6x) as TabHost
        host.setSelectedTextColor(R.attr.e5)
        host.setUnselectedTextColor(R.attr.he)
        host.setSelectedTextFont(43)
        host.setUnselectedTextFont(42)
        host.setTabHostGestureListener(
            TabIndicatorPresenter2(requireSceneContext(), host, selectedState)
        )
        bindState(
            sceneState(),
            LandingShootModeAltProperty.property
        ) {
            // Only KIND_AI_TOGETHER is handled here. Its index is looked up through indexOfTab,
            // which reads tabHost rather than the local host.
            if (it.first == BottomTabKind.KIND_AI_TOGETHER) {
                val index = indexOfTab(it.first)
                host.tabSelectionChanged(index, true, index, true)
            }
        }
        // The listener is registered before tabHost is assigned on the next line.
        host.setOnIndexChangedListener(ShootBottomTabIndexListener(this))
        tabHost = host

        val notificationView = requireViewById(R.id.s__) as ImageView
        // When the setting is true, the notification view is hidden.
        if (TabIconSettings.hidden.value) {
            ViewUtils5.setVisibility(8, notificationView)
        }

        sceneModel()
            .selectedTextColorCallback
            .invoke(selectedState)

        // Each tab is reset before its label is copied into a new item. Items are only added when
        // both containerView and its context are non-null.
        tabItems.forEach { tab ->
            containerView?.let { parent ->
                parent.context?.let { context ->
                    val tabCapture = BottomTabItemView(context, 0)
                    val text = tab.name
                    tab.reset()
                    tabCapture.setText(text)

                    (tabCapture.textView as? TuxTextView)?.let {
                        it.setFontSize(16f)
                    }

                    tabCapture.setEnabled(true)
                    // The tag is the tab's shootMode.tag, which is the value indexOfTab compares
                    // against.
                    tabCapture.tag = tab.shootMode.tag
                    tabCapture.clearTextShadow()
                    containerView?.addView(tabCapture)
                }
            }
        }

        // 模式切换
        bindState(
            sceneState(),
            LandingShootModeProperty.property
        ) {
            // indexOfTab gives -1 if no tab matches, and that -1 is passed unchanged as both
            // indices.
            val index = indexOfTab(it)
            tabHost?.tabSelectionChanged(index, true, index, false)
        }
        // UISwitch 状态
        enabledState?.observe(this) {
            tabHost?.setUISwitchEnabled(it)
        }
        // 文字颜色状态
        bindState(
            sceneState(),
            BottomSelectedTextColorProperty.property
        ) {
            // Looks only one level inside each ViewGroup child. For a pair (A, B), TextViews whose
            // isSelected is true get A and all other TextViews get B.
            containerView?.children?.forEach { child ->
                if (child is ViewGroup) {
                    child.children.forEach { textView ->
                        if (textView is TextView) {
                            val color = if (textView.isSelected) it.first else it.second
                            textView.setTextColor(color)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // The layout comes from the preload service under the "ShootBottomTabScene" key, not from
        // direct inflation, and is cast to ViewGroup.
        val view = ServiceManager.get()
            .getService(ILayoutPreloadService::class.java)
            .loadLayoutFiles(
                "ShootBottomTabScene",
                sceneContext,
                inflater,
                R.layout.i4r,
                container,
                false
            ) as ViewGroup
        return view
    }
}
