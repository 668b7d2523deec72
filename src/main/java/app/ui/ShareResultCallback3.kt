/*
 * Turns share-panel events into results for an xbridge CompletionBlock. An error completes it with
 * a ShareResult marked unsuccessful. A share completes it with success, the platform and the
 * recipient ids. Show, dismiss, cancel and extra callbacks do nothing.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.tiktok.lite.R

class ShareResultCallback3(
    val shareContext: ShareContext,
    val completionBlock: CompletionBlock<ShareResult>
) :
    LongPressCallback3 {
    override fun onShow(i: Int) {
    }

    override fun onDismiss() {
    }

    override fun onDialogShow(dialog: Dialog) {
    }

    override fun onDialogDismiss(dialog: Dialog) {
    }

    override fun onError(e: Throwable) {
        val result = XModelFactory.createModel(ShareResult::class.java, null) as ShareResult
        result.shareSuccess = false
        BridgeCallbacks.complete(completionBlock, result)
    }

    override fun onShareTo(platform: String?, type: String?, extra: Bundle?) {
        // A link shared to chat_merge first shows a host message, but only when the bridge context
        // yields a Context; completion follows either way.
        if ("chat_merge" == platform && "link" == type) {
            val context: Context? = shareContext.IBridgeSdkContext?.context
            if (context != null) {
                HostDialogLauncher.showMessage(
                    context,
                    DisplayUtils3.getString(R.string.pos),
                    null,
                    true,
                    6
                )
            }
        }
        val result = XModelFactory.createModel(ShareResult::class.java, null) as ShareResult
        result.shareSuccess = true
        result.sharePlatform = platform
        // The recipient ids come from the "shareIdList" extra, which defaults to an empty string;
        // when extra itself is null, toUserId is null.
        result.toUserId = extra?.getString("shareIdList", "")
        BridgeCallbacks.complete(completionBlock, result)
    }

    override fun onCancel() {
    }

    override fun onExtraA(map: HashMap<*, *>?) {
    }

    override fun onExtraB(map: HashMap<*, *>?) {
    }

    override fun onExtraC(map: HashMap<*, *>?) {
    }
}
