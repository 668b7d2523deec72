/*
 * Drives regenerating a reply. relatedMessages collects the messages that share the reply's uuid
 * and are not 1000-series cards. regenerate reloads the conversation and puts the last visible
 * 1000-series card of that reply into a loading state. If the source message is found and a card
 * container exists, it then fades the container out and runs a RegenerateReportAction when the
 * fade ends.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

internal object TakoRegenerateHelper {
    var lastRegenerateTime = 0L
    //获取同一回复下的消息，排除1000系列卡片
    fun relatedMessages(engine: ServiceNetworkEngine, message: Message): List<Message>? {
        // Returns null when no message ability is found or the query yields null, so callers must
        // handle null.
        return findAbility(engine, IMessageAbility::class.java, null)
            ?.getMessagesByQuery(message.replyUuid)
            ?.filter {
                !it.isCardIsSeries1000()
            }

    }

    fun regenerate(engine: ServiceNetworkEngine, message: Message, index: Int) {
        val messageAbility = findAbility(engine, IMessageAbility::class.java, null)

        messageAbility?.let {
            it.reloadConversation()
            it.getMessagesByQuery(message.replyUuid)
                ?.lastOrNull { item ->
                    item.isCardIsSeries1000() && !item.isHidden
                }?.also { last ->
                    val loadingState = Message.copyWithFlags(
                        last,
                        showLoading = true,
                    )
                    it.updateMessageStatus(loadingState, persistImmediately = false, refreshEntry = false)
                }
        }
        val takoCardAbility = findAbility(engine, TakoCardAbility::class.java, null)
        val cardContainer = takoCardAbility?.getContainer()

        val src = findAbility(engine, IMessageAbility::class.java, null)?.findMessageById(message.replyMsgId)
        val delMessages = relatedMessages(engine, message) ?: emptyList()

        // Nothing further happens unless a source message is found by replyMsgId; without a card
        // container the action never runs, because it only runs when the fade ends.
        if (src != null) {
            val ac =
                RegenerateReportAction(
                    messageAbility,
                    message,
                    engine,
                    src,
                    index,
                    delMessages
                )

            cardContainer?.let { container ->
                //卡渐隐
                ValueAnimator.ofFloat(1f, 0f).setDuration(200).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            ac.run()
                        }
                    })
                    addUpdateListener {
                        container.alpha = it.animatedValue as Float
                    }
                    interpolator = LinearInterpolator()
                    // The linear fade from 1 to 0 lasts 200 ms after this 100 ms delay, so the
                    // report action runs about 300 ms after start().
                    startDelay = 100
                }.start()
            }

        }
    }

}
