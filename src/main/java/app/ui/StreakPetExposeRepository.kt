/*
 * Decides whether a streak pet button hit its exposure cap: a storage key chosen from cached
 * streak state gives the stored count, which is compared with a limit for the raw text. The
 * scope's dispatcher is resolved once, on construction, under double-checked locking.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.saas.host.api.utils.IMDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class StreakPetExposeRepository {
    private val kevaProvider : () -> Keva = {
        Keva.getRepo(Constants.STREAK_PET_ACB_EXPOSE_REPO)
    }

    private val limitProvider: (String) -> Int = {
        StreakPetAcbLimitManager.instance.getLimitFor(it)
    }

    @Volatile
    private var cachedDispatchers: IMDispatchers? = null

    // Resolved once from the service locator, guarded by double-checked locking.
    private val ttDispatchers: IMDispatchers
        get() = cachedDispatchers ?: synchronized(this) {
            cachedDispatchers ?: (IMServiceLocator.getDispatchers() as IMDispatchers).also { cachedDispatchers = it }
        }

    private val scope = CoroutineScope(ttDispatchers.dispatcher + SupervisorJob())

    fun getExposeKey(text: String): String {
        // No cached data or inactive data gives "egg_exposed_7" for "7"; active or restorable data
        // keeps "7".
        val streakData = StreakDataCache.getStreakData(text) ?: return "egg_exposed_$text"
        if (StreakUtils.isActiveOrRestorable(streakData)) {
            return text
        } else {
            return "egg_exposed_$text"
        }
    }

    fun hitExposeCountLimit(text: String): Boolean {
        val key = getExposeKey(text)
        val num = kevaProvider.invoke().getInt(key, 0)
        StreakPetLogger.logDebug("StreakPetAcbButtonExposeRepository hitExposeCountLimit ${key} $num")
        // Absent counts read as 0, so a limit of 0 is already hit.
        return num >= limitProvider.invoke(text)
    }

    companion object {
        val instance: StreakPetExposeRepository = StreakPetExposeRepository()
    }
}
