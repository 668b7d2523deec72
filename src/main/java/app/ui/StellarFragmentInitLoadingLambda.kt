/*
 * After initDelay, builds a loading view from loadingViewFactory and reports whether one was
 * built. If so, it tags the view and moves it into the vf5 container. Any earlier loading view,
 * found by loadingTagKey before the add, has its children hidden in a post queued after the add.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.delay

/**
 * 延迟后创建 Loading 视图，上报展示结果并把它加入容器
 * @param view Fragment创建的视图
 */
private suspend fun StellarFragment<*, *>.StellarFragmentInitLoadingLambda(view: View) {
    delay(initDelay)
    // 获取 Loading 视图，并上报监控数据
    val loadingView = loadingViewFactory?.invoke()
    val monitor = viewModel.monitor
    // load_result is 1 when the factory returned a view, and 0 when it returned null or was itself
    // null. The report is sent in both cases, and these entries override any common params with
    // the same name.
    val params = linkedMapOf(
        "event_type" to "show",
        "load_result" to if (loadingView != null) "1" else "0",
    )
    monitor.report("rd_pipo_lottie_show", monitor.commonParams + params)

    if (loadingView != null) {
        // 给 loading view tag，方便统一控制延迟移除
        with(loadingView) {
            tag = loadingTag
            val container = view.findViewById<ViewGroup>(R.id.vf5)
            val existsLoading = view.findViewWithTag<View>(loadingTagKey)
            // 没有展示动画时先把 Loading 设为透明
            if (showAnimatorFactory == null) {
                alpha = 0f
            }

            // The view is detached from any old parent first, because addView rejects a child that
            // already has one. Any failure in this block is dropped.
            kotlin
                .runCatching {
                    (parent as? ViewGroup)?.let { removeFromParent(it) }

                    container.addView(this)
                    HandlerHook.viewPost(this) {
                        if (existsLoading != null) {
                            // 把之前的加载藏起来
                            (existsLoading as? ViewGroup)?.children?.forEach { child ->
                                child.isVisible = false
                            }
                        }
                    }
                }
        }
    }
}
