/*
 * When run, finds the node whose id equals targetId in the assem's template host and arranges a
 * one-time scroll toward that node's view. The scroll itself happens later, in a
 * ScrollToViewListener attached to the bot state view's tree observer. That listener gets the
 * offset and a callback into assem.onCardScrolled.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.nimblecard.flexnimble.protocol.FlexNimbleCardAnswerAssem
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

class ScrollToCardTask(
    @JvmField val assem: FlexNimbleCardAnswerAssem,
    @JvmField val targetId: String,
    @JvmField val offset: Float
) : Runnable {

    fun scrollToCard() {
        // Each missing piece (template context, host, matching node, ability or either view) ends
        // the attempt without scrolling.
        val ctx = assem.templateContext ?: return
        val host = ctx.host ?: return

        val holo = NimbleUtilsKt.findNode(host, { node ->
            node.id == targetId
        })

        if (holo == null) {
            return
        }

        val ability = AbilityRegistry.getAbility(
            AbilityRegistry.getScope(assem),
            TakoChatUIAbility::class.java,
            null
        ) ?: return

        val botState = ability.getBotState()
        val recyclerView = if (botState is View) botState else null
        val container = holo.view
        val onScrolled = { assem.onCardScrolled() }
        if (recyclerView != null && container != null) {
            ViewUtils5.observeOnce(
                recyclerView.viewTreeObserver,
                ScrollToViewListener(recyclerView, container, offset, onScrolled)
            )
        }
    }

    override fun run() {
        TraceUtils.beginSection("FlexNimbleCardAnswerAssem@4657.handleScrollMessage\$1")
        try {
            scrollToCard()
        } catch (e: Throwable) {
            // Throwables that ExceptionGuard reports as handled are swallowed; any other throwable
            // propagates.
            if (!ExceptionGuard.isHandled(e)) throw e
        }
        TraceUtils.endSection("FlexNimbleCardAnswerAssem@4657.handleScrollMessage\$1")
    }
}
