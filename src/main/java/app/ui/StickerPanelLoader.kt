/*
 * Shows the sticker panel, fetching its plugin first when needed. If the sticker API is already
 * enabled, it may preload and then calls back at once. Otherwise it adds a full-size RetryView to
 * the container and puts it into its waiting look. It then launches stickerDownloadCoroutine in
 * the lifecycle scope and asks the plugin service to prepare "sticker_panel". A retry click
 * repeats the waiting setup and launches the coroutine again.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.launch

object StickerPanelLoader {

    fun showStickerPanel(
        container: ViewGroup,
        theme: Int,
        lifecycleScope: LifecycleCoroutineScope,
        onDownloadSuccess: () -> Unit
    ) {
        // This method show loading view while downloading dynamic feature
        val imStickerApi = IMStickerApi.instance
        if (imStickerApi.isEnabled) {
            // The preload passes true to preparePlugin, while the download path at the end passes
            // false.
            if (PluginPreloadSettings.isEnabled) {
                val activity = TuxDialogHelper.findActivity(container.context)
                activity?.let {
                    AabPluginServiceProxy.pluginService.onActivityStarted(it)
                }
                AabPluginServiceProxy.pluginService.preparePlugin("sticker_panel", true)
            }
            // This path never adds a RetryView, so nothing has to be removed later.
            onDownloadSuccess()
            return
        }

        val context = container.context
        val retry = RetryView(context).apply {
            ViewAttachTracker.attach(this)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The background is set only when the theme attribute resolves to a color.
        ThemeAttrResolver.resolveColor(
            theme,
            context
        )?.let { retry.setBackgroundColor(it) }

        container.addView(retry)

        val originalVisibility = retry.visibility
        retry.visibility = View.VISIBLE
        AttachInfoRecomputeHelper.recompute(originalVisibility, View.VISIBLE, retry)
        ViewUtils.setViewVisibility(View.VISIBLE, retry.errorIcon)
        ViewUtils.setViewVisibility(View.GONE, retry.loadingView)
        retry.loader.startLoading()

        // Each click restores the waiting look and starts a new coroutine, which fetches the
        // download future again.
        retry.setOnRetryClick {
            retry.visibility = View.VISIBLE
            ViewUtils.setViewVisibility(View.VISIBLE, retry.errorIcon)
            ViewUtils.setViewVisibility(View.GONE, retry.loadingView)
            retry.loader.startLoading()

                lifecycleScope.launch {
				stickerDownloadCoroutine(container, retry, onDownloadSuccess)
			}
        }
        // Repeats the waiting setup before the first launch, because registering the click
        // listener does not change any view state.
        val originalVisibility2 = retry.visibility
        retry.visibility = View.VISIBLE
        AttachInfoRecomputeHelper.recompute(originalVisibility2, View.VISIBLE, retry)
        ViewUtils.setViewVisibility(View.VISIBLE, retry.errorIcon)
        ViewUtils.setViewVisibility(View.GONE, retry.loadingView)
        retry.loader.startLoading()

        lifecycleScope.launch {
		stickerDownloadCoroutine(container, retry, onDownloadSuccess)
	}
        // lifecycleScope runs on the main dispatcher, so when called on the main thread the
        // coroutine has already suspended on its IO wait before this call runs.
        AabPluginServiceProxy.pluginService.preparePlugin("sticker_panel", false)
    }
}
