/*
 * Waits for the sticker plugin download and updates the retry view to match. The future's blocking
 * get runs on the IO dispatcher so the caller's thread stays free. A zero code with the sticker
 * API enabled hides and detaches the view, then calls back. Any other result leaves the view
 * visible in its non-loading look.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.withContext

suspend fun stickerDownloadCoroutine(
				view: ViewGroup,
				retry: RetryView,
				onDownloadSuccess: () -> Unit
			) {
				TraceLogger.begin(
	                        "IIMStickerInputPanelService\$Companion@77ad.withDFFallback\$attemptDownload\$1",
	                    )
				val pluginService = AabPluginServiceProxy.pluginService
				val future = pluginService.getDownloadFuture()
				// Wait for the download result off the main thread
				val code = withContext(CoroutineDispatchers.ioDispatcher) {
					future.get()
				}
				
				// Both checks are required: a zero code alone is not enough while IMStickerApi
				// still reports the feature as disabled.
				if (code == 0 && IMStickerApi.instance.isEnabled) {
					TuxDialogHelper.findActivity(view.context)?.let {
						pluginService.onActivityStarted(it)
					}
					
					// Successful download
					var originalVisibility = retry.visibility
					var newVisibility = View.GONE
					retry.visibility = newVisibility
					// Given the old and new visibility, so it can react to the change from
					// whatever state the view was in.
					AttachInfoRecomputeHelper.recompute(originalVisibility, newVisibility, retry)
					retry.loader.stopLoading()
					ViewUtils.detach(retry, view)
					onDownloadSuccess()
					TraceLogger.end(
	                            "IIMStickerInputPanelService\$Companion@77ad.withDFFallback\$attemptDownload\$1",
	                        )
					// Returning here keeps the error path below from running and from ending the
					// trace a second time.
					return
				}
			
				// Error
				var originalVisibility2 = retry.visibility
				var newVisibility2 = View.VISIBLE
				retry.visibility = newVisibility2
				AttachInfoRecomputeHelper.recompute(originalVisibility2, newVisibility2, retry)
				// This is the reverse of the icon and loading-view pair that StickerPanelLoader
				// sets while waiting, so the view leaves its waiting look.
				ViewUtils.setViewVisibility(View.GONE, retry.errorIcon)
				ViewUtils.setViewVisibility(View.VISIBLE, retry.loadingView)
				retry.loader.stopLoading()
				TraceLogger.end(
	                        "IIMStickerInputPanelService\$Companion@77ad.withDFFallback\$attemptDownload\$1",
	                    )
			}
