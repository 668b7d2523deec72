/*
 * Posts a streak to a story for one chat session under the StorySocialEventPreparer contract.
 * prepare and the public postToStory each launch on the class's own scope, run the private
 * postToStory with coldBoot true or false, then call their callback. The private step counts
 * matching messages once and caches the count in messageCount. It then maps the session's user and
 * runs StreakStoryPostCoroutine on the IM dispatcher.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventPrepareData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryPostController(
    private val sessionInfo: SessionInfo,
    private val streakLevel: Int,
    private val sendStoryAfterPost: Boolean
) : StorySocialEventPreparer {

    private val perfTracer = PerfTracer("PostToStory")

    @Volatile
    private var dispatchersInstance: IMDispatchers? = null

    // 双重检查锁，首次使用时获取调度器
    private val ttDispatchers: IMDispatchers
        get() = dispatchersInstance ?: synchronized(this) {
            // Checked again under the lock, so concurrent first callers all keep one provided
            // instance.
            dispatchersInstance
                ?: (AdServiceSingletons.provideDispatchers() as IMDispatchers).also { dispatchersInstance = it }
        }

    /**
     * Built during construction, so the dispatcher getter runs here rather than on the first post.
     */
    private val scope = CoroutineScopeFactory.create(ttDispatchers.context + DispatcherProvider.get())
    private val lock = lazy { ArrayFactory() }
    /**
     * -1 means not yet counted; any other value, including 0, skips the query.
     */
    private var messageCount = -1

    override fun prepare(context: Context, onFinish: () -> Unit) {
        perfTracer.end()
        scope.launch {
            postToStory(true)
            onFinish()
        }
    }

    override fun postToStory(event: () -> Unit, onFinish: (Boolean) -> Unit) {
        perfTracer.end()
        scope.launch {
            event()
            postToStory(false)
            // The callback always receives true once the post step returns.
            onFinish(true)
        }
    }

    override fun cancel(onFinish: Boolean) {}

    override fun bindEventListener(onLifecycle: (StorySocialEventPrepareData) -> Unit) {}

    private suspend fun postToStory(coldBoot: Boolean) {
        TraceSection.begin("SingleChatPostStreakToStoryHandler@3957.postToStory\$1")
        perfTracer.end()
        // 仅首次查询会话中的消息数
        if (messageCount == -1) {
            messageCount = ConversationRepository.getImService(MessageServiceHolder.HOLDER)
                .countMatches(sessionInfo.conversationId, intArrayOf(1, 15), null).toInt()
            perfTracer.end()
        }

        val imUser: IMUser? = sessionInfo.singleChatFromUser
        val targetUser: User? = imUser?.let { FollowStatusHelper.toUser(it) }

        perfTracer.end()
        // Suspends until the coroutine finishes, so the trace end below runs after it.
        withContext(ttDispatchers.dispatcher) {
            StreakStoryPostCoroutine(this@StoryPostController, targetUser, coldBoot).invoke()
        }
        TraceSection.end("SingleChatPostStreakToStoryHandler@3957.postToStory\$1")
    }
}
