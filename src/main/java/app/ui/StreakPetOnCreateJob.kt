/*
 * Runs the pet assem's creation steps in order: load the conversation's pet data, show tips,
 * register two lifecycle observers, record a feedback entry, then cache the data. The feedback
 * queue acts as a bounded most-recently-used list keyed by conversation and current user, and it
 * is guarded by repository.lock.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.pet.assem.StreakPetAssem

internal class StreakPetOnCreateJob(
  private val assem: StreakPetAssem
) {
    suspend fun run() {
        SectionTracer.beginSection("StreakPetAssem@a8a3.onCreate\$1")
        val conversationId = assem.currentConversationId()
        val streakPetData = StreakPetRepository.getPetData(conversationId)
        PetListenerDispatcher.showPetTips(streakPetData)

        assem.lifecycle.addObserver(assem.jsEventHandler1.value)
        assem.lifecycle.addObserver(assem.jsEventHandler2.value)

        val repository = StreakRepositoryHolder.provideRepository()
        val feedbackConversationId = assem.currentConversationId()
        // The lookup, removal and re-offer happen as one step for any code that takes the same
        // lock.
        synchronized(repository.lock) {
            // 当前用户在该会话的记录移到队尾并更新数据，否则追加新记录，队列满时淘汰最旧的一条
            val index = repository.feedbackQueue.indexOfFirst {
                it.conversationId == feedbackConversationId && CurrentUserChecker.isCurrentUser(it.curUid)
            }
            if (index != -1) {
                val feedbackData = repository.feedbackQueue.removeAt(index)
                // Each queued record gets its own copy() rather than the instance that is later
                // put in StreakPetStatusCache.
                feedbackData.streakPetData = streakPetData?.copy()
                repository.feedbackQueue.offer(feedbackData)
            } else {
                // For example, with maxCacheSize 3 and three records, the head is polled before
                // appending, so the size stays at 3.
                if (repository.feedbackQueue.size >= repository.maxCacheSize) {
                    repository.feedbackQueue.poll()
                }
                repository.feedbackQueue.offer(
                    StreakPetUserFeedbackData(
                        feedbackConversationId,
                        streakPetData?.copy(),
                        repository.userService.curUserId ?: ""
                    )
                )
            }
        }
        StreakPetStatusCache.put(streakPetData)
        SectionTracer.endSection("StreakPetAssem@a8a3.onCreate\$1")
    }
}
