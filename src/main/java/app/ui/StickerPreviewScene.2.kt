/*
 * A preview scene configured through public fields that its creator sets before pushing it. It
 * holds observable preview state, starting empty, and a retry count starting at 0. On view
 * creation it registers a back handler that forwards to onCancel. It then builds a wrap-content
 * frame pushed below the status bar and hosts a ComposeView inside it.
 */
package app.ui

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.bytedance.scene.navigation.OnBackPressedListener
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tiktok.lite.R

class StickerPreviewScene: SceneHost6() {

    var containerGroup: ViewGroup? = null

    var effectName: String? = null

    var onDismiss: (() -> Unit)? = null

    var onLoadingComplete: (() -> Unit)? = null

    var onCancel: (() -> Unit)? = null

    var isFullScreen: Boolean = false

    val previewState = StateFactory9.stateOf(PreviewState4.DEFAULT_EMPTY_PREVIEW)

    val retryCount = StateFactory9.stateOf(0)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        // Always returns true, so back press is consumed even when onCancel is null.
        NavigationUtils2.getNavigationScene(this)?.addOnBackPressedListener(this, OnBackPressedListener {
            onCancel?.invoke()
            true
        })
        // 创建 FrameLayout
        val rootView = FrameLayout(requireSceneContext()).apply {
            ViewLayoutHelper.setLayoutParams(this, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
            // If the margin dimension is missing, the exception is swallowed and the frame gets no
            // top margin.
            try {
                val statusBarHeight = ScreenUtils.getStatusBarHeight(requireSceneContext())
                val marginTopPx = resources.getDimensionPixelSize(R.dimen.acw)
                // The top margin is the dimension plus the status bar height, e.g. 24 px + 60 px =
                // 84 px.
                TopMarginHelper.applyTopMargin(marginTopPx + statusBarHeight, this)
            } catch (e: Resources.NotFoundException) {
            }

        }
        // 添加 Compose 布局
        val composeView = ComposeView(requireSceneContext()).apply {
            setContent {
            }
        }
        rootView.addView(composeView)
        return rootView
    }

}
