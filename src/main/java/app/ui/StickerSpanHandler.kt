/*
 * Handles clicks on sticker spans in a chat input, gating each click behind a frequency check.
 * handleSpan refreshes the input view, then runs the payload's click handler at once when the
 * unified frequency config is off or the check passes. Otherwise the same block goes to
 * SpanResolveContinuation, launched on the lifecycle coroutine scope. The photo-to-sticker event
 * tracker is created on first request and then reused.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.Spannable
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CheckMessage
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel

class StickerSpanHandler(
    context: Context,
    private val message: ChatMessage,
    private val sessionInfo: SessionInfo,
    private val inputView: ViewRef<TuxTextView>,
    private val coroutineScope: LifecycleCoroutineScope,
    private val photo2StickerViewModel: Lazy<Photo2StickerViewModel>,
    private val aiSelfStickerViewModel: Lazy<AISelfStickerInlineViewModel>,
    private val activityProvider: () -> Activity,
    private val listener: ClickableSearchProvider
) {
    private var checkMessage: CheckMessage? = null
    /**
     * Resolved on first access; falls back to FrequencyControlKeva.INSTANCE when getPushService
     * returns null.
     */
    val service: FrequencyControlKeva by lazy { getSingletonService() }
    @Volatile private var eventTracker: CropEventTracker? = null

    fun getPhoto2StickerEventTracker(): CropEventTracker {
        // The volatile read lets later calls skip the lock, and the second read inside
        // synchronized keeps two threads from both creating a tracker.
        val local = eventTracker
        return local ?: synchronized(this) {
            val v = eventTracker
            v ?: ServiceLocator.getPhoto2StickerEventTracker().also { eventTracker = it }
        }
    }

    fun handleSpan(span: Spannable, payload: SpanPayload) {
        inputView.refresh()
        // Wrapping the click in a lambda lets the same action run now or later from the coroutine.
        val block = { payload.handleSpanClick(this, span) }
        if (!UnifiedFrequencyConfigHolder.isEnabled) {
            block.invoke()
        } else if (service.check(payload.conversationId, payload.stickerId, payload.spanType)) {
            block.invoke()
        } else {
            // Resolve asynchronously when the frequency check does not pass right away
            CoroutineLauncher.launch(coroutineScope, null, null, SpanResolveContinuation(payload, this, block, null), 3)
        }
    }

    private fun getSingletonService() = getPushService().let {
        it ?: FrequencyControlKeva.INSTANCE
    }
}
