/*
 * Tracks live-room state for preloading. It remembers one bound room with an expiry time, keeps
 * per-room monitor sets, and issues preload and room-status requests. Room-status traffic goes
 * through signaling scenes that obtainScene fetches or creates on demand, caching one instance per
 * scene class in SignalingSceneRegistry. registerWs hooks RoomStateListener2 into
 * RoomStateMessageHub and the dispatcher once, and hands it the shared monitor filter chain.
 * Preload requests either run at once or are posted to the main handler, and each outcome is
 * reported through reportPreloadApi before the caller's callback runs.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.livesetting.message.LiveSignalingSystemSetting
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.live.api.LiveRoomPreloadApi
import com.ss.android.ugc.aweme.live.feedpage.LiveStateApi
import com.ss.android.ugc.aweme.toplive.model.MultiTopLiveRoomMatchScene
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.jvm.internal.AwS118S0110000_3
import webcast.api.audience.WebcastIMRegistryReqParams

object RoomPreloadManager: ILiveStatusController, DownlinkListener<AnchorDownlinkData> {

    /**
     * Replaced with a new config wrapping the room id on every refreshRooms call.
     */
    private var scene: SceneConfig2? = null

    /**
     * The single bound room, written by bindRoom and compared in hasRoom together with
     * expireTimeMillis, which is a SystemClock.uptimeMillis deadline.
     */
    private var currentRoomId: String? = null
    private var expireTimeMillis: Long = 0L

    private var polling: Boolean = false

    /**
     * Holds weak references per room id, so storing a monitor here does not keep it alive;
     * clearMonitor writes an entry and cancelRoom drops it.
     */
    private val weakListeners: ConcurrentMap<String, WeakReference<RoomMonitorFilter>> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Strong per-room monitor sets, filled by addMonitor and shrunk by removeMonitor; a set that
     * becomes empty stays in the map.
     */
    private val monitors: ConcurrentMap<String, MutableSet<RoomMonitorFilter>> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Built on first use with this object and shared with RoomStateListener2 in registerWs.
     */
    private val monitorFilter: RoomMonitorFilter by lazy {
        RoomMonitorFilterChain(this)
    }

    /**
     * Both services are looked up through SsServiceLoader only on first access.
     */
    private val liveStateApi by lazy {
        SsServiceLoader.create("com.ss.android.ugc.aweme.live.feedpage.LiveStateApi", false) as LiveStateApi
    }

    private val liveRoomPreloadApi by lazy {
        SsServiceLoader.create("com.ss.android.ugc.aweme.live.api.LiveRoomPreloadApi", false) as LiveRoomPreloadApi
    }

    override fun bindRoom(times: Long, roomId: String) {
        currentRoomId = roomId
        // Example: times 5000 at uptime 1000 gives an expiry of 6000. A later bindRoom replaces
        // both the room and the expiry.
        expireTimeMillis = SystemClock.uptimeMillis() + times
    }

    override fun setPolling(polling: Boolean) {
        this.polling = polling
    }

    override fun isPolling(): Boolean {
        return polling
    }

    override fun isWsRegistered(): Boolean {
        return RoomStateListener2.registered
    }

    override fun cancelRoom(roomId: String) {
        weakListeners.remove(roomId)
    }

    override fun hasRoom(roomId: String): Boolean {
        val now = SystemClock.uptimeMillis()
        // Continuing the bindRoom example with room "42", hasRoom("42") is true through uptime
        // 6000 and false from 6001. Both ids must pass notNullOrEmpty and match exactly.
        return currentRoomId.notNullOrEmpty() && roomId.notNullOrEmpty() && currentRoomId == roomId && now <= expireTimeMillis
    }

    override fun clearMonitor(liveStatusMonitor: RoomMonitorFilter, roomId: String) {
        weakListeners[roomId] = WeakReference(liveStatusMonitor)
    }

    override fun addMonitor(liveStatusMonitor: RoomMonitorFilter, roomId: String) {
        // The first monitor for a room creates its set and later ones are added to it; a monitor
        // already present is not added twice.
        monitors[roomId].let {
            if (it == null) {
                monitors[roomId] = mutableSetOf(liveStatusMonitor)
            } else {
                it.add(liveStatusMonitor)
            }
        }
    }

    override fun removeMonitor(liveStatusMonitor: RoomMonitorFilter, roomId: String) {
        monitors[roomId]?.let {
            it.remove(liveStatusMonitor)
        }
    }

    override fun requestRoomInfo(from: String, apiFrom: Long, scene: Long, isProfile: String, delay: Long, aid: (String) -> Unit) {
        // A positive delay defers the work as a PreloadRoomTask on the main handler; a delay of
        // zero or less runs it immediately.
        if (delay > 0) {
            MainHandlerHolder.postDelayed(delay, PreloadRoomTask(this, from, apiFrom, scene, isProfile, aid))
        } else {
            // The names swap here: this method's Long apiFrom becomes preloadSlimRoomNow's from,
            // and its String from becomes apiFrom, which is the value reportPreloadApi records.
            preloadSlimRoomNow(apiFrom, scene, from, isProfile, aid)
        }
    }

    override fun activeWatchConfig(): ActiveWatchConfig {
        return ActiveWatchConfig().apply {
            // The config is always marked suppressed, and only the two preload values are copied
            // from the setting.
            suppressed = true
            val setting = LiveSignalingSystemSetting.INSTANCE
            setting.enableTimer()
            setting.timerInterval()
            setting.connectWs()
            preloadEnable = setting.preloadEnable()
            preloadDelay = setting.preloadDelay()
        }
    }

    override fun onDownlinkMessage(
        data: BaseDownlinkData?,
        response: UplinkMessageResponse?,
        scene: AwS118S0110000_3
    ) {
        // Serializes the whole response with GsonHolder6.gson and stores it as a string in the
        // preference service; data and scene are not used.
        LazyInstanceHolder.getPreferenceService()
            .putString(31238, GsonProtectorUtils.toJson(GsonHolder6.gson, response))
    }

    override fun registerRooms(users: MutableSet<Long>, rooms: MutableSet<String>, callback: RoomStatusHandler2) {
        val userSet = users
        val roomSet = rooms
        // Both id sets are copied into new lists, so later changes to the caller's sets do not
        // alter the request.
        liveStateApi.imRegistry(WebcastIMRegistryReqParams().apply {
            flags = 1L
            register = WebcastIMRegistryReqParams.RegisterData().apply {
                this.rooms = ArrayList(roomSet)
                this.users = ArrayList(userSet)
            }
        }).LJIIL(RetutrnAwaitMain())
            .LJJLJ({
                // Success and failure both pass the code 1 to the callback.
                callback.onSuccess(1)
            }, {
                callback.onFailed(1)
            })
    }

    override fun registerWs() {
        val listener = RoomStateListener2
        // The registered flag makes the listener and hub setup run once, and the hub joins the
        // dispatcher only on its own first registration.
        if (RoomStateListener2.lazyProvider.value && !RoomStateListener2.registered) {
            LiveLogger.i("LiveHostRoomStateListener", "registerWs")
            RoomStateListener2.registered = true
            RoomStateMessageHub.listeners.add(listener)
            if (!RoomStateMessageHub.registered) {
                MessageDispatcher.DEFAULT.register(134217784, 1, RoomStateMessageHub)
                RoomStateMessageHub.registered = true
            }
            obtainScene<RoomStatusScene>()?.register(listener, null)
        }
        val filter = monitorFilter
        // Unlike the block above, this assignment repeats on every call while lazyProvider is
        // true.
        if (RoomStateListener2.lazyProvider.value) {
            RoomStateListener2.monitorFilter = filter
        }
    }

    fun preloadSlimRoomNow(
        from: Long,
        scene: Long,
        apiFrom: String,
        isProfile: String,
        aid: (String) -> Unit
    ) {
        // Taken before the request, so the reported duration covers the whole round trip up to a
        // callback.
        val startTime = SystemClock.uptimeMillis()
        // Each outcome is reported before the callback runs. On success the status is 100 and the
        // callback gets the response's string form; on failure the status is -1 and the callback
        // gets an empty string.
        liveRoomPreloadApi.preloadSlimRoom(from, scene, isProfile)
            .LJJZZI(IoScheduler2.io())
            .LJJJJLL(SlimRoomResponseHandler)
            .LJJJLIIL(MainScheduler.mainThread())
            .LJJLJ({ response ->
                reportPreloadApi(100, apiFrom, startTime, isProfile)
                aid.invoke(response.toString())
            }, { throwable ->
                reportPreloadApi(-1, apiFrom, startTime, isProfile)
                aid.invoke("")
            })

    }

    override fun refreshRooms(type: Int, roomId: String, anchors: MutableSet<String>, flag: Boolean) {
        scene = SceneConfig2(roomId)
        // With an empty anchor set, only scene changes and no uplink is sent.
        if (anchors.isNotEmpty()) {
            obtainScene<RoomStatusScene>()?.let {
                val request = RoomStatusRequest()
                request.roomId = roomId
                // Type 5 sends the anchors as targetIds with the caller's flag; any other type
                // sends them as extraIds with flag forced to false.
                if (type == 5) {
                    request.targetIds = anchors
                    request.flag = flag
                } else {
                    request.extraIds = anchors
                    request.flag = false
                }
                it.sendUplink(request)
            }
        }
    }

    override fun updateRooms(type: Int, roomId: String, anchors: MutableSet<String>, flag: Boolean) {
        // Unlike refreshRooms, this sends even for an empty anchor set and leaves scene alone. For
        // types other than 5 it also leaves flag at its default.
        obtainScene<RoomStatusScene>()?.let {
            val request = RoomStatusRequest()
            request.roomId = roomId
            if (type == 5) {
                request.targetIds = anchors
                request.flag = flag
            } else {
                request.extraIds = anchors
            }
            it.sendUplink(request)
        }
    }

    override fun removeRoom(roomId: String) {
        // The request carries only the room id, with no target or extra ids.
        obtainScene<RoomStatusScene>()?.let {
            val request = RoomStatusRequest()
            request.roomId = roomId
            it.sendUplink(request)
        }
    }

    override fun rebindDownlink() {
        // Unregistering first keeps this object from being registered twice; both calls get the
        // same cached scene instance.
        obtainScene<PreloadSignalScene>()?.unregister(this)
        obtainScene<PreloadSignalScene>()?.register(this, null)
    }

    /**
     * 从场景注册表取出指定类型的场景，不存在时创建并登记
     */
    private inline fun <reified T : SignalingScene> obtainScene(): T? {
        // Double-checked lookup: the unlocked read serves the common case, and the second read
        // under the registry lock keeps two threads from each creating a scene.
        val map = SignalingSceneRegistry.scenes
        var instance = map[T::class]
        if (instance == null) {
            synchronized(SignalingSceneRegistry) {
                instance = map[T::class]
                if (instance == null) {
                    // Only the listed classes are built; any other type stores null and yields
                    // null.
                    val created: SignalingScene? = when (T::class) {
                        RoomStatusScene::class -> RoomStatusScene()
                        RoomInfoScene::class -> RoomInfoScene()
                        FeedPreviewScene::class -> FeedPreviewScene()
                        FeedStatusScene::class -> FeedStatusScene()
                        TopLiveScene::class -> TopLiveScene()
                        HostStateScene::class -> HostStateScene()
                        PreloadSignalScene::class -> PreloadSignalScene()
                        RoomMessageScene::class -> RoomMessageScene()
                        PreloadStatusScene::class -> PreloadStatusScene()
                        MultiTopLiveRoomMatchScene::class -> MultiTopLiveRoomMatchScene()
                        else -> null
                    }
                    instance = created
                    map[T::class] = created
                    if (created != null) {
                        // A scene is reported here only when it is newly created, which happens
                        // once per class.
                        SignalingSceneMonitor.onSceneCreated(created)
                    }
                }
            }
        }
        // The safe cast turns a missing or mismatched entry into null, so callers use ?. on the
        // result.
        return instance as? T
    }

    /**
     * 上报预加载接口的结果与耗时
     */
    @JvmStatic
    fun reportPreloadApi(statusCode: Int, apiFrom: String, start: Long, scene: String) {
        // Example: a start of 1000 and a current time of 1250 give a duration of 250 ms;
        // uptimeMillis does not count deep sleep.
        val costTime = SystemClock.uptimeMillis() - start
        LiveEventBuilder.createEvent("livesdk_preload_room_api")
            .putValue(apiFrom, "api_from")
            .putValue(scene, "scene")
            .putValue(statusCode, "status")
            .putValue(costTime, "duration")
            .send()
    }

}
