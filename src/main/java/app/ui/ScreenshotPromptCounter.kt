/*
 * Keeps a per-account count of screenshot prompts dismissed without action, plus the time of the
 * last change, in the key-value repo "screenshot_prompt_counter". The keys end with currentUserId,
 * which the account listener registered in init updates after each account result.
 * ScreenshotShareManager reads the same keys to suppress prompts, and ShareSheetDismissListener2
 * increments the count.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.profile.model.User

object ScreenshotPromptCounter : AccountListener3 {

    private val kevaLazy by lazy {
        Keva.getRepo("screenshot_prompt_counter")
    }

    fun getKeva(): Keva = kevaLazy

    var currentUserId: String = CurrentUserProvider.getCurrentUid()

    init {
        ServiceLocator15.instance.getAccountService2().addListener(this)
    }

    /**
     * For example, a stored count of 2 becomes 3, and the update time moves to now.
     */
    fun incrementDisplayCount() {
        val countKey = "display_count_no_action_$currentUserId"
        val count = getKeva().getInt(countKey, 0)
        val updateTimeKey = "update_time_$currentUserId"
        getKeva().storeInt(countKey, count + 1)
        getKeva().storeLong(updateTimeKey, System.currentTimeMillis())
    }

    /**
     * Resetting also moves the update time to now, which restarts the dismissDays window that
     * tryShowScreenshotShare measures from.
     */
    fun resetDisplayCount() {
        val countKey = "display_count_no_action_$currentUserId"
        val updateTimeKey = "update_time_$currentUserId"
        getKeva().storeInt(countKey, 0)
        getKeva().storeLong(updateTimeKey, System.currentTimeMillis())
    }

    override fun onAccountResult(
        type: Int,
        freeze: Boolean,
        code: Int,
        user: User?
    ) {
        currentUserId = user?.uid ?: ""
    }
}
