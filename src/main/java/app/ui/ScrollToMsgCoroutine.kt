/*
 * Scrolls the message list to a message position and retries while that position is not yet inside
 * the loaded messages. With a valid position it clears the pending flag, runs onStart, then
 * scrolls by alignment. TOP jumps or smooth-scrolls straight to the target. MIDDLE smooth-scrolls,
 * first jumping to ten rows short of the target when it is far away. An out-of-range position
 * stores the callbacks on MessageListScrollAbilityImpl on the first attempt, marks the scroll as
 * pending and counts retries until the limit cancels it.
 */
package app.ui

import android.content.Context
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbilityImpl
import com.ss.android.ugc.aweme.im.ui.recyclerview.ChatLinearLayoutManager
import kotlin.jvm.internal.AwS162S0101000_28

class ScrollToMsgCoroutine(
    private val position: Int,
    private val impl: MessageListScrollAbilityImpl,
    private val onStart: (() -> Unit)?,
    private val alignment: ScrollAlignment2,
    private val smooth: Boolean,
    private val onIndexChanged: ((Int) -> Unit)?,
    private val onScrollCancelled: (() -> Unit)?,
) {

    fun invokeSuspend(result: Any?) {
        TraceLogger.begin("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
        val messages = impl.getPowerListAbility().getMessages()
        // A null or empty list returns at once and leaves the retry state as it is.
        if (messages == null || messages.isEmpty()) {
            TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
            return
        }
        // A position of -1, or one at or beyond the end, goes to the retry branch; with 20
        // messages, position 20 retries.
        if (position != -1 && position < messages.size) {
            impl.pendingScroll = false
            onStart?.invoke()
            // Alignments other than TOP and MIDDLE only clear the pending flag and run onStart.
            if (alignment == ScrollAlignment2.TOP) {
                val rv = impl.getPowerListAbility().getRecyclerView()
                val pos = position
                if (smooth) {
                    val layoutManager = impl.getPowerListAbility().getRecyclerView().layoutManager
                    // Only a ChatLinearLayoutManager is smooth-scrolled; any other manager leaves
                    // the list where it is.
                    if (layoutManager is ChatLinearLayoutManager) {
                        val context = impl.contextLazy.value as Context?
                        val post = PositionSmoothScroller(pos, context, onIndexChanged)
                        post.targetPosition = pos
                        layoutManager.startSmoothScroll(post)
                    }
                } else {
                    // The instant jump reports the index right away, while the smooth path hands
                    // onIndexChanged to the scroller.
                    rv?.scrollToPosition(pos)
                    onIndexChanged?.invoke(pos)
                }
            } else if (alignment == ScrollAlignment2.MIDDLE) {
                val layoutManager = impl.getPowerListAbility().getRecyclerView().layoutManager
                if (layoutManager is ChatLinearLayoutManager) {
                    val manager = layoutManager as ChatLinearLayoutManager
                    val pos = position
                    // Far targets jump close first, then smooth-scroll the rest after the next layout
                    if (pos - manager.getFirstVisiblePosition() > 10) {
                        // First visible at 5 and target at 40: 40 minus 5 is 35, which is more
                        // than 10, so the list jumps to 30 and the posted runnable smooth-scrolls
                        // the rest of the way.
                        manager.scrollToPosition(pos - 10)
                        val view = impl.getPowerListAbility().getRecyclerView()
                        val post = DelayedSmoothScroll(impl, pos, manager, onIndexChanged)
                        HandlerHook.viewPost(view, post)
                    } else {
                        val context = impl.contextLazy.value as Context?
                        val post2 = InnerSmoothScroller(
                            context,
                            AwS162S0101000_28(pos, onIndexChanged, 0),
                            0,
                        )
                        post2.targetPosition = pos
                        manager.startSmoothScroll(post2)
                    }
                }
            }
        } else {
            val count = impl.retryCount
            // Callbacks are stored only on the first attempt, so later retries keep the original
            // caller's callbacks.
            if (count == 0) {
                impl.onScrolled = onStart
                impl.onIndexChanged = onIndexChanged
                impl.onScrollCancelled = onScrollCancelled
                impl.smoothScroll = smooth
            }
            impl.pendingScroll = true
            val i2 = impl.retryCount + 1
            impl.retryCount = i2
            // Calls one to ten raise the count to 1 through 10 and call onStop. The eleventh
            // failing call reaches 11, resets the count and fires the stored cancel callback.
            if (i2 > 10) {
                impl.pendingScroll = false
                impl.retryCount = 0
                val cb = impl.onScrollCancelled
                cb?.invoke()
            } else {
                val value = impl.abilityRef.value
                val submitter = value as MessageListSubmitter?
                submitter?.onStop()
            }
        }
        TraceLogger.end("MessageListScrollAbilityImpl@bfde.scrollToMsgWithPos\$1")
    }
}
