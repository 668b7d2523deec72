/*
 * Wraps a SendListener so that each send lifecycle step also reaches PhotoSender monitoring and,
 * for photo-swap replies, an optional plug-in callback.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.swap.IPhotoSwapSendCallback

/**
 * Wrapper to add media message monitoring functionality to existing send callbacks.
 */
class SendCallbackWrapper(
    private val delegate: SendListener?,
    private val event: Conversation,
    private val options: SendMessageMonitorInitParams,
) : SendListener {
    /**
     * The delegate runs before the prepare report; onFinish keeps the same order.
     */
    override fun onPrepare(i: Conversation3, h: ChatMessage4) {
        delegate?.onPrepare(i, h)
        PhotoSender.reportSendPrepared(options, event, h)
    }

    /**
     * Progress and cancel are neither forwarded to the delegate nor reported.
     */
    override fun onProgress(i: Conversation3, list: List<*>) {
    }

    override fun onSend(i: Conversation3, h: ChatMessage4?) {
        // The photo-swap callback fires before the delegate, and only when a message is present
        // and the plug-in service resolves.
        h?.let { message ->
            if (PhotoSwapUtils.isPhotoSwapPong(message)) {
                pluggableSpi(IPhotoSwapSendCallback::class.java)?.onMessageSend(event, message)
            }
        }
        delegate?.onSend(i, h)
    }

    override fun onFinish(i: Conversation3, h: ChatMessage4, o: ApiError2) {
        delegate?.onFinish(i, h, o)
        PhotoSender.reportSendFinished(options, event, h, o)
    }

    override fun onCancel() {
    }

    override fun onEvent(i: Conversation3, h: ChatMessage4) {
        delegate?.onEvent(i, h)
    }
}
