/*
 * Keeps a key-value repo for each account, for restoring scenes, plus one retry observer per
 * conversation id. currentRepo reopens the repo whenever the current uid differs from the cached
 * account id. A successful account result of type 2 or 3 clears the cache, so the next call
 * reopens the repo. clearCache erases the conversation's two keys and detaches its observer.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.ConcurrentHashMap

object SceneRestoreManager : AccountListener3 {
    var cachedRepo: Keva? = null
    val retryObservers = ConcurrentHashMap<String, Pair<GroupChatActions, ConversationObserver>>()
    @Volatile
    var currentAccountId: String = "-1"
    val lock = Any()

    init {
        // Registers this object as an account listener when it is first initialized.
        ServiceLocator5.instance.accountService.registerAccountListener(this)
    }

    val retryHelper = RetryHelper()

    @JvmStatic
    fun currentRepo(): Keva? {
        val accountId = UserIdProvider.getCurrentUid()
        // This fast path skips the lock when the cached repo already belongs to the current uid.
        if (cachedRepo != null && currentAccountId == accountId) return cachedRepo

        return synchronized(lock) {
            currentAccountId = accountId
            // The repo name embeds the account id, so each account reads and writes its own store.
            val repo = Keva.getRepo("group_creation_local_mock_repo_$accountId")
            cachedRepo = repo
            repo
        }
    }

    @JvmStatic
    fun eventReportActionKey(convId: String) = "event_report_action_$convId"

    @JvmStatic
    fun inviteActionKey(convId: String) = "invite_user_action_$convId"

    /**
     * 注册重试观察者
     */
    @JvmStatic
    fun registerRetryObserver(convId: String) {
        val keys = retryObservers.keys
        // An existing entry returns early, so each conversation id keeps the observer registered
        // first.
        if (keys.contains(convId)) return
        val retryObserver = RetryObserver()
        val store = ImSettingsHelper.getConversationActions(convId)
        "register retry observer for convId: $convId"
        val pair = Pair(store, retryObserver)
        store.addListener(retryObserver)
        retryObservers.put(convId, pair)
    }

    /**
     * 清理缓存并解注册观察者
     */
    fun clearCache(convId: String) {
        "clear scene restore cache for convId: $convId"
        currentRepo()?.apply {
            erase(eventReportActionKey(convId))
            erase(inviteActionKey(convId))
        }
        // Removing the entry returns its store and observer pair, which is then used to detach the
        // listener. An absent id does nothing.
        retryObservers.remove(convId)?.let { (store, observer) -> store.removeListener(observer) }
    }

    override fun onAccountResult(result: Int, success: Boolean, extra: Int, user: User?) {
        "onAccountResult: $result, success: $success, userId: ${user?.uid}"
        when (result) {
            2, 3 -> {
                if (success) {
                    currentAccountId = "-1"
                    cachedRepo = null
                }
            }
        }
    }
}
