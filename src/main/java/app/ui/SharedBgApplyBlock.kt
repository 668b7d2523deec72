/*
 * Builds the download callbacks an anchor uses to apply a shared-background sticker effect. Every
 * progress update is posted on the data channel as a LiveShowSharedBgDownloadProgress holding 100,
 * the status and the item. When the status is 5, the loading flag is cleared and a long toast
 * shows the download percentage. On completion, success applies the effect through the view model
 * and then posts the shared-background apply sub-action, while failure logs the error and shows an
 * error toast.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class SharedBgApplyBlock(
    val effect: LiveEffect,
    val channel: DataChannel,
    val model: MultiGuestSharedBgAnchorViewModel,
    val context: Context,
) : (DownloadCallbacks) -> Unit {
    override fun invoke(helper: DownloadCallbacks) {
        helper.setTitle { "downloadBgSticker onStart" }
        helper.onProgress { downloaderItem, status, extra ->
            channel.post(LiveShowSharedBgDownloadProgress(100, status, downloaderItem))
            // The percentage is read once, so the log and the toast text use the same value.
            val downloadPct = extra.downloadPct

            if (status == 5) {
                model.logMessage("downloadBgSticker onProgress ${extra.downloadPct}")
                model.setState { sharedBgLoading = false }
                // The application context is used so the toast does not depend on the lifetime of
                // the context passed in.
                val appContext = context.applicationContext
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.obo, "$downloadPct%"),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }

        helper.onComplete { succeed, downloaderItem, extra, error ->
            if (succeed) {
                model.logMessage("downloadBgSticker onCompleted")
                model.applySharedBg(effect, true)
                // The apply sub-action is posted only after applySharedBg has been called, and
                // only on success.
                channel.post(
                    GlobalSubActionEvent.INSTANCE.build(
                        GlobalSubAction.LIVE_SHOW_SHARED_BG_APPLY
                    )
                )
            } else {
                // errorMsg may be null; orEmpty keeps the log text from reading "null".
                model.logMessage("downloadBgSticker  onError:${error.errorMsg.orEmpty()}")
                val appContext = context.applicationContext
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.obp),
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
}
