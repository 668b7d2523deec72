/*
 * Keeps shop bag counters and times in a Keva repo. Every key gets "uid:" plus the current user id
 * appended, so each account has its own values. The repo is opened lazily on first use.
 * setDepartureTime writes through storeLong under "departure_time", and getDepartureTime reads
 * that value when passed the same key.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object ShopBagPrefs {

    /**
     * With PUBLICATION, concurrent first accesses may each call getRepo, but only one result is
     * kept.
     */
    private val keva = lazy(LazyThreadSafetyMode.PUBLICATION) {
        Keva.getRepo(kLocalSpKeyPrefix + ShopBagPrefs::class.simpleName!!)
    }

    @JvmStatic
    fun storeLong(value: Long, key: String) {
        // With no current user id the suffix is empty, so for example the key becomes
        // "departure_timeuid:" and is shared by all such cases.
        val uid = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""
        keva.value.storeLong(key + "uid:" + uid, value)
    }

    @JvmStatic
    fun getDepartureTime(key: String): Long {
        val uid = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""
        // Returns 0 when nothing was stored for this user.
        return keva.value.getLong(key + "uid:" + uid, 0L)
    }

    @JvmStatic
    fun setDepartureTime(value: Long) {
        storeLong(value, "departure_time")
    }

    @JvmStatic
    fun getShowNumWithoutClick(): Int {
        val uid = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""
        return keva.value.getInt(
            "show_num_without_click" + "uid:" + uid,
            0
        )
    }

    @JvmStatic
    fun setShowNumWithoutClick(counter: Int) {
        val uid = ServiceManager.get().getService(IUserService::class.java).getCurrentUserID() ?: ""
        keva.value.storeInt(
            "show_num_without_click" + "uid:" + uid,
            counter
        )
    }
}
