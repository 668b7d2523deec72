package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

class StreakInlineMsgModel(val sessionId: String, val conversationId: String) : MessageDataSource, LifecycleCallback {
    var listener: FeedRenderer? = null
    var callback: StreakMsgCallback? = null
    var countdownHidden: Boolean? = null
    var countdownJob: Job? = null
    var countdownStarted = false
    val messages = ConcurrentHashMap<Int, FakeMessage>()
    var progressHidden: Boolean? = null
    var progressJob: Job? = null
    var progressStarted = false
    val controllerLazy: LazyValue = LazyFactory2.lazy(AFwS184S0000000_10.`get$arr$`(607))
    val prefsLazy: LazyValue = LazyFactory2.lazy(AFwS184S0000000_10.`get$arr$`(606))

    override fun bindListener(renderer: FeedRenderer) {
        (BlockListenerRegistry.listenerSetLazy.value as CopyOnWriteArraySet<Any>).add(this)
        listener = renderer
    }

    override fun createFakeMessages() {
        CoroutineScope(Dispatchers.IO).launch {
            CreateFakeStreakMsgJob(this@StreakInlineMsgModel)
        }
    }

    override fun getMessageList(): List<Message2> {
        var alist: List<Message2> = ArrayList<Message2>(messages.values)
        if (ChatNoticeConfig.isEnabled) {
            val reminderMessage = messages[1]
            if (reminderMessage != null) {
                val reminderTimestamp = (prefsLazy.value as FrequencyControlKeva).store.getLong("streak_reminder_last_allowed_order", 0L)
                if (!ChatRequestUtils.isChatRequestItem(SheetPrompt.STREAK_COUNTDOWN) || reminderMessage.getOrderIndex() == reminderTimestamp) {
                    countdownStarted = true
                    countdownHidden = true
                } else if (!countdownStarted) {
                    countdownStarted = true
                    countdownJob?.cancel(null)
                    countdownJob = AppCoroutineScope.instance.launch(Dispatchers.Default) {
                        streakCountdownFrequencyCoroutine(this@StreakInlineMsgModel, reminderMessage)
                    }
                }
            }
            val continueMessage = messages[2]
            if (continueMessage != null) {
                val continueTimestamp = (prefsLazy.value as FrequencyControlKeva).store.getLong("streak_continue_last_allowed_order", 0L)
                if (!ChatRequestUtils.isChatRequestItem(ChatRequestItemA.STREAKS_PROGRESS) || continueMessage.getOrderIndex() == continueTimestamp) {
                    progressStarted = true
                    progressHidden = true
                } else if (!progressStarted) {
                    progressStarted = true
                    progressJob?.cancel(null)
                    progressJob = AppCoroutineScope.instance.launch(Dispatchers.Default) {
                        streakProgressFrequencyCoroutine(this@StreakInlineMsgModel, continueMessage)
                    }
                }
            }
            // Inline messages of a type not yet allowed are left out of the list.
            if (countdownHidden != true) {
                val filtered = ArrayList<Message2>()
                for (item in alist) {
                    if (item.getLocalExt().get("streak_inline_type") != "1") {
                        filtered.add(item)
                    }
                }
                alist = filtered
            }
            if (progressHidden != true) {
                val filtered = ArrayList<Message2>()
                for (item in alist) {
                    if (item.getLocalExt().get("streak_inline_type") != "2") {
                        filtered.add(item)
                    }
                }
                alist = filtered
            }
        }
        return alist
    }

    override fun onDetach() {
    }

    override fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            CreateFakeStreakMsgJob(this@StreakInlineMsgModel)
        }
    }

    override fun release() {
        (BlockListenerRegistry.listenerSetLazy.value as CopyOnWriteArraySet<Any>).remove(this)
        listener = null
        progressJob?.cancel(null)
        countdownJob?.cancel(null)
    }
}
