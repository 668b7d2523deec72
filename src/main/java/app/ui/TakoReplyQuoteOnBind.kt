/*
 * Runs as a resumable coroutine state machine driven by label. The first pass either shows the
 * cached reply text and finishes, or starts the IO load and may suspend. A resumed pass picks up
 * the loaded message, and each return ends the trace section begun on entry.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import com.ss.android.ugc.aweme.tako.botpage.components.replyquote.TakoReplyQuoteAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.tiktok.lite.R

/**
 * Body of TakoReplyQuoteAssem.onBind: shows the cached reply text, otherwise loads the replied
 * message on another dispatcher and falls back to a string resource when it has no text.
 */
@Suppress("UNCHECKED_CAST")
@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.botpage.components.replyquote.TakoReplyQuoteAssem\$onBind\$1", f = "TakoReplyQuoteAssem.kt", l = [46], m = "invokeSuspend")
class TakoReplyQuoteOnBind(
    @JvmField val message: Message?,
    @JvmField val assem: TakoReplyQuoteAssem,
    @JvmField val parent: ReplyMessageIdProvider,
    continuation: Continuation<in TakoReplyQuoteOnBind>?,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 on first entry, and 1 once the IO load has been started.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        TraceSection.begin("TakoReplyQuoteAssem@ec37.onBind$1")
        val suspended = IntrinsicsJvm.getCOROUTINE_SUSPENDED()
        var loaded = result
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(loaded)
                val current = message
                if (current != null) {
                    val replyText = current.replyMessageText
                    // An empty cached string counts as missing, so it triggers the load.
                    if (replyText != null && replyText.length != 0) {
                        val view: TextView? = assem.quoteTextView
                        if (view != null) {
                            view.setText(message?.replyMessageText)
                        }
                        TraceSection.end("TakoReplyQuoteAssem@ec37.onBind$1")
                        return Unit
                    }
                }
                val dispatcher = Dispatchers2.IO
                val block = ReplyMessageLoader(assem, parent, null)
                // Set before suspending so that resumption enters branch 1 with the loaded value
                // instead of repeating the load.
                label = 1
                loaded = BuildersKt.withContext(this, dispatcher, block)
                // On suspension the section is closed now, and the resumed call opens a new one at
                // the top.
                if (loaded === suspended) {
                    TraceSection.end("TakoReplyQuoteAssem@ec37.onBind$1")
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(loaded)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The immediate and resumed paths both reach this point, with loaded holding the loader's
        // result, which may be null.
        val loadedMessage = loaded as Message?
        val feed: TakoMixFeed? = loadedMessage?.getMixFeed()
        var text: String? = feed?.text
        // Cache the loaded text on the bound message, or clear it when there is none
        message?.replyMessageText = if (text != null && StringParser.isNotEmpty(text)) text else null
        // Example: feed text "" stores null as the cached reply and shows the R.string.tng text,
        // or "" when the assem has no context.
        if (!StringParser.isNotEmpty(text)) {
            val context: Context? = assem.context
            text = if (context != null) {
                context.getString(R.string.tng) ?: ""
            } else {
                ""
            }
        }
        val view: TextView? = assem.quoteTextView
        if (view != null) {
            view.setText(text)
        }
        TraceSection.end("TakoReplyQuoteAssem@ec37.onBind$1")
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke uses create to start a fresh copy at label 0, then runs it with Unit.
        return (create(p1, p2 as Continuation<*>) as TakoReplyQuoteOnBind).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TakoReplyQuoteOnBind(message, assem, parent, completion as Continuation<in TakoReplyQuoteOnBind>) as Continuation<Unit>
    }
}
