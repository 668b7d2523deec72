/*
 * Holds the current user's follow-feed cache, the latest skylight response with its paired room
 * JSON and users, and blocked user ids for each filter key. Writes go through saveData and
 * updateData, which keep only strictly newer data. Readers call refreshCurrentUser first, so a
 * change of user drops the follow cache. The follow cache is timed on the wall clock and the
 * skylight data on the uptime clock.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightColdStartOptSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostUser
import java.util.concurrent.CopyOnWriteArrayList

object SkylightCache {
    @Volatile
    private var refreshing: Boolean = false

    private var cachedUserId: Long = 0

    fun refreshCurrentUser() {
        val userId = ServiceLocator.get(IHostUser::class.java).curUserId
        // Any change of user id clears cacheData, including the first non-zero id seen, since the
        // stored id starts at 0.
        if (userId != this.cachedUserId) {
            this.cachedUserId = userId
            this.cacheData = null
        }
    }

    fun recentUsers(expiredTime: Int): List<Pair<String, User?>>? {
        val data = this.lastSkylightData ?: return null
        val cost = SystemClock.uptimeMillis() - data.first
        // Age is measured on the uptime clock: data stored at 1000 and read at 4000 with
        // expiredTime 5000 is 3000 ms old and is returned.
        return if (cost >= expiredTime.toLong()) {
            null
        } else {
            data.second
        }
    }

    /**
     * response uptime -> [Pair<roomCacheJson, User>]
     */
    var lastSkylightData: Pair<Long, MutableList<Pair<String, User?>>>? = null

    /**
     * filter key -> blocked userId set
     */
    val blockedUserIds = mutableMapOf<String, MutableSet<String>>()

    var cacheData: FollowCacheData? = null

    private val observers = CopyOnWriteArrayList<RefreshObserver>()

    fun updateData(data: FollowCacheData) {
        this.refreshCurrentUser()
        val cacheExtra = this.cacheData?.extra
        // Data whose timestamp is equal to or older than the held cache is dropped, so a late
        // response cannot overwrite newer rooms.
        if (cacheExtra != null && cacheExtra.timestamp >= data.extra.timestamp) {
            return
        }
        TextUtils.toText(
            StringBuilder()
                .append("updateData: ").append(data.extra.dataSource.name)
                .append(", size=").append(data.roomList?.size)
        )

        this.cacheData = data

        // When the local cache setting is on, non-empty room lists are also persisted on the IO
        // scheduler using the configured size.
        if (LiveSkylightColdStartOptSetting.enableLocalCache() && !data.roomList.isNullOrEmpty()) {
            val localCacheSize = LiveSkylightColdStartOptSetting.getLocalCacheSize()
            Observable.just(data)
                .subscribeOn(IoScheduler.get())
                .map(FollowLiveDataSaver(localCacheSize, data))
                .subscribe(
                    SwitchingConsumer(localCacheSize, data),
                    FollowDataSaveLiveConsumer
                )
        }
    }

    fun saveData(dataSource: RefreshSource, logPb: String, roomList: List<Room>?) {
        // timestamp uses the wall clock, which is what updateData orders by and what
        // BackupDataManager ages against, while responseTime uses uptime.
        this.updateData(
            data = FollowCacheData(
                roomList = roomList,
                extra = CacheExtra(
                    logPb = logPb,
                    timestamp = System.currentTimeMillis(),
                    uid = UserService.getInstance().user().currentUserId,
                    dataSource = dataSource,
                    responseTime = SystemClock.uptimeMillis()
                )
            )
        )
    }

    /**
     * skylight uses paired data
     */
    fun filterRooms(itemCount: Int, filterKey: String?, ownerId: String, pairedUsers: MutableList<Pair<String, User?>>?): List<Room>? {
        if (pairedUsers == null) return null
        // A null user gives a null id, which never equals ownerId nor matches a block set, so it
        // is kept.
        val filteredUsers = pairedUsers.filter { (_, user) ->
            val userId = user?.id?.toString()
            userId != ownerId && (filterKey == null || blockedUserIds[filterKey]?.contains(userId) != true)
        }
        // 根据limit控制个数
        val limitedUsers = filteredUsers.subList(0, if (itemCount > filteredUsers.size) filteredUsers.size else itemCount)

        // Room JSON that fails to parse is dropped, so the result can be shorter than itemCount.
        return limitedUsers.mapNotNull { (roomJson, _) ->
            runCatching { GsonHolder.get().fromJson(roomJson, Room::class.java) }.getOrNull()
        }
    }
}
