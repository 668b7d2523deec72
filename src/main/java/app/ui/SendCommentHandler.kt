/*
 * Bridge handler that posts a text or barrage comment on the app event bus and completes the
 * callback from the matching SendCommentResult. It subscribes before posting, and release disposes
 * every kept subscription.
 */
package app.ui

import X._0sfx
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * 类名称：SendCommentHandler
 *
 */
class SendCommentHandler: CommentBridgeMethod() {
    val disposables = DisposeBagUtils3()

    override fun shouldUseOriginalData(sdkContext: BridgeSdkContextProviderBase?): Boolean {
        // True only for a WEB bridge context; a null anywhere along the chain gives false.
        return sdkContext?.BDXBridgeContext?.config?.bridgeConfig?.contextType == BridgeContext2.WEB
    }

    override fun handle(params: CommentParams, callback: CompletionBlock<CommentResultModel>, bridgeContext: BridgeContext2) {
        val content = params.content
        if (content == null) {
            callback.failure(0, "content is null")
            return
        }

        val sender = if (params.sender == "lottery") ISendCommentEvent.Sender.LOTTERY else ISendCommentEvent.Sender.UNKNOWN
        // Types other than text and barrage throw instead of calling callback.failure.
        val event = when (params.type) {
            "text" -> TextCommentEvent(content, null, false, 0, sender, LiveCommentContext.get())
            "barrage" -> BarrageCommentEvent(content, sender, LiveCommentContext.get())
            else -> throw IllegalArgumentException("unsupported comment type")
        }

        val eventBus = AppEventBus.get()
        // Results are matched by equals against this event, so only its own result reaches
        // CommentResultHandler.
        val disposable = _0sfx(
            eventBus.observe(SendCommentResult::class.java)
                .LJJIJL { it.event == event }
        ).LJIILLIIL(CommentResultHandler(callback, this))

        disposables.add(disposable)
        // The post runs after the subscription exists, so the result for this event can still be
        // observed.
        runOnMainThread { eventBus.post(event) }
    }

    override fun release() {
        super.release()
        disposables.dispose()
    }
}
