package app.ui

import Y.EmoteEnigmaCallbacks
import Y.InteractionResponseConsumer
import Y.LiveCallbackDispatcher
import Y.PushCardErrorHandler
import Y.SubEmoteLoadLambda
import android.content.res.Resources
import android.os.SystemClock
import android.text.TextUtils
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.chatroom.api.SubPackageEmote
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel
import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel
import com.bytedance.android.livesdk.dataChannel.SuggestOwnEmoteList
import com.bytedance.android.livesdk.subscription.SubscribeApi
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.common.utility.Logger
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS245S0000000_17

object SubEmoteManager {
    @JvmField
    var compositeDisposable: DisposableBag? = DisposableBag()

    @JvmField
    val allEmotes: MutableList<EmoteModel> = ArrayList()
    @JvmField
    val emoteMap: MutableMap<String, EmoteModel> = LinkedHashMap()
    @JvmField
    val emoteIds = ArrayList<String>()
    @JvmField
    val packageEmoteIds = HashMap<String, List<String>>()
    @JvmField
    val loadStates = HashMap<String, LoadState>()
    @JvmField
    val subPackages: MutableList<SubPackageEmote> = ArrayList()
    @JvmField
    val keyIndex = HashMap<String, Int>()

    @JvmField
    var anchorQualified = false
    @JvmField
    var fansClubOnly = false
    @JvmField
    var useQualificationCheck = false
    @JvmField
    var suggestOwnEmote = false
    @JvmField
    var suggestEmotes: List<EmoteModel> = ArrayList()

    @JvmField
    val scene2Emotes: MutableList<EmoteModel> = ArrayList()
    @JvmField
    val scene3Emotes: MutableList<EmoteModel> = ArrayList()

    @JvmField
    var loadDisposable: Disposable? = null
    @JvmField
    var ownerSecUid: String? = null

    @JvmStatic
    fun hasFansClub(): Boolean {
        return fansClubOnly && (DataChannelGlobal.instance.get(RoomSetting::class.java) as Room?)?.owner?.fansClubInfo != null
    }

    @JvmStatic
    fun buildKey(sceneType: Int, packageId: String?): String {
        return StringBuilderPool.release(StringBuilderPool.acquire().append(sceneType).append('_').append(packageId))
    }

    @JvmStatic
    fun requestEmoteDetail(
        displayType: Int,
        cursor: Long,
        version: Long,
        packageId: String?,
        emoteCacheKey: String?,
        refresh: Boolean,
        qualification: Boolean
    ): ScheduledObservable<*> {
        val responseFilter = AFwS245S0000000_17.`get$arr$`(3)
        val logTag = "MultiTier"
        X.Logger.debug(logTag, StringBuilderPool.release(StringBuilderPool.acquire().append("get sub emote packageId=").append(packageId)))
        val api = ServiceManager.getService(SubscribeApi::class.java)
        val observable = api.getEmotesDetail(
            false,
            ownerSecUid,
            displayType,
            packageId,
            version,
            if (qualification) "1" else "0"
        )
        val emoteStatus: RequestType = RequestType.EMOTE
        val statusStr = "emote"
        val params: HashMap<String, String> = LinkedHashMap()
        params["display_type"] = displayType.toString()
        return RequestBuilder.create(observable, emoteStatus, statusStr, null, params, responseFilter)
            .filter(EmoteFilterPredicate(responseFilter))
            .map(SubWaveEmoteListMapper(displayType, cursor, emoteCacheKey, refresh))
            .observeOn(IoScheduler.get())
            .subscribeOn(MainScheduler.io())
    }

    // Emotes of scene 2 and 3 go to their own lists; the rest are returned in the package's order.
    @JvmStatic
    fun filterEmotes(sceneType: Int, packageId: String?): List<EmoteModel> {
        if (sceneType == -1) {
            return allEmotes
        }

        val emoteCacheKey = buildKey(sceneType, packageId)
        val ids = packageEmoteIds[emoteCacheKey] ?: return allEmotes
        val modelList = allEmotes.filter { model: EmoteModel ->
            val emoteId = model.emoteId
            ids.contains(emoteId)
        }
        val mutableList = ids.mapNotNull { id: String ->
            modelList.firstOrNull { model: EmoteModel ->
                val emoteId = model.emoteId
                emoteId == id
            }
        }
        scene2Emotes.clear()
        scene3Emotes.clear()
        scene2Emotes.addAll(mutableList.filter { model: EmoteModel -> model.emoteScene == 2 })
        scene3Emotes.addAll(mutableList.filter { model: EmoteModel -> model.emoteScene == 3 })
        return mutableList.filter { model: EmoteModel ->
            val emoteScene = model.emoteScene
            emoteScene != 2 && emoteScene != 3
        }
    }

    @JvmStatic
    fun loadEmotes(
        resources: Resources,
        sceneType: Int,
        packageId: String,
        refresh: Boolean,
        reason: String,
        cursor: Long,
        version: Long
    ) {
        val emoteCacheKey = buildKey(sceneType, packageId)
        if (!loadStates.containsKey(emoteCacheKey)) {
            loadStates[emoteCacheKey] = LoadState.UNINITIALIZED
        }

        val dataChannelService = DataChannelGlobal.instance
        val roomSetting = dataChannelService.get(RoomSetting::class.java) as Room?
        val owner = roomSetting?.owner
        anchorQualified = owner?.isAnchorHasSubQualification() ?: false
        val currentAnchorSecUid = (dataChannelService.get(RoomSetting::class.java) as Room?)?.owner?.secUid
        if (anchorQualified && !TextUtils.isEmpty(currentAnchorSecUid)) {
            val state = loadStates[emoteCacheKey] ?: LoadState.UNINITIALIZED
            if (state == LoadState.LOADING) {
                return
            }

            if (state == LoadState.LOAD_SUCCESS) {
                dataChannelService.put(EmoteBaseInformationListChannel::class.java, EmoteListData(filterEmotes(sceneType, packageId), scene2Emotes, scene3Emotes))
                dataChannelService.put(EmoteBitmapListChannel::class.java, EmoteListData(filterEmotes(sceneType, packageId), scene2Emotes, scene3Emotes))
                val roomOwner = (dataChannelService.get(RoomSetting::class.java) as Room?)?.owner
                if (roomOwner != null && suggestOwnEmote) {
                    dataChannelService.put(SuggestOwnEmoteList::class.java, EmoteUpdate(roomOwner.idStr, suggestEmotes, suggestOwnEmote))
                }
            } else {
                ownerSecUid = currentAnchorSecUid
                val request = requestEmoteDetail(sceneType, cursor, version, packageId, emoteCacheKey, refresh, false)
                loadStates[emoteCacheKey] = LoadState.LOADING
                val startTime = System.currentTimeMillis()
                val disposable = request.subscribe(EmoteInfoLoadHandler(emoteCacheKey, sceneType, packageId, resources, reason, currentAnchorSecUid), PushCardErrorHandler(startTime, 1))
                val container = compositeDisposable
                container?.add(disposable)
            }
        }
    }

    @JvmStatic
    fun reloadSubEmotes(
        resources: Resources,
        packageId: String,
        refresh: Boolean,
        cursor: Long,
        version: Long
    ) {
        loadDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        val emoteCacheKey = buildKey(0, packageId)
        if (!loadStates.containsKey(emoteCacheKey)) {
            loadStates[emoteCacheKey] = LoadState.UNINITIALIZED
        }

        val dataChannelService = DataChannelGlobal.instance
        if (useQualificationCheck) {
            val roomSetting = dataChannelService.get(RoomSetting::class.java) as Room?
            anchorQualified = (roomSetting?.owner?.isAnchorHasSubQualification() == true) || hasFansClub()
        } else {
            val roomSetting = dataChannelService.get(RoomSetting::class.java) as Room?
            anchorQualified = roomSetting?.owner?.isAnchorHasSubQualification() ?: false
        }

        val currentAnchorSecUid = (dataChannelService.get(RoomSetting::class.java) as Room?)?.owner?.secUid
        if (anchorQualified && !TextUtils.isEmpty(currentAnchorSecUid)) {
            val startTime = System.currentTimeMillis()
            ownerSecUid = currentAnchorSecUid
            val request = requestEmoteDetail(0, cursor, version, packageId, emoteCacheKey, refresh, fansClubOnly)
            loadDisposable = request.subscribe(PermissionEmoteLoadHandler(currentAnchorSecUid, emoteCacheKey, packageId, resources), PushCardErrorHandler(startTime, 0)) as Disposable
        }
    }

    // Only emotes without a cached drawable are loaded again.
    @JvmStatic
    fun loadEmoteBitmaps(
        emotes: List<EmoteModel>,
        resources: Resources,
        refreshCache: Boolean,
        sceneType: Int,
        packageId: String?,
        reason: String,
        callback: (() -> Unit)?
    ) {
        if (emotes.isEmpty()) {
            callback?.invoke()
            return
        }

        val cacheKey = buildKey(sceneType, packageId)
        val observables = ArrayList<Observable<*>>()
        val emoteModels = ArrayList<EmoteModel>()
        val filtered = emotes.filter { model: EmoteModel ->
            val emoteId = model.emoteId
            if (!emoteMap.containsKey(emoteId)) {
                return@filter true
            }
            val emoteId2 = model.emoteId
            val existing = emoteMap[emoteId2]
            existing == null || existing.emoteResource == null
        }

        filtered.forEach { model: EmoteModel ->
            val emoteId = model.emoteId
            if (emoteMap.containsKey(emoteId)) {
                val emoteId2 = model.emoteId
                val existing = emoteMap[emoteId2]
                allEmotes.remove(existing)
                val emoteId3 = model.emoteId
                emoteMap.remove(emoteId3)
            }
            allEmotes.add(model)
            val emoteId2 = model.emoteId
            emoteMap.put(emoteId2, model)
            emoteModels.add(model)
            val image = model.image

            observables.add(ImageLoader.load(image).map(EmoteEnigmaCallbacks(model, model, resources, 1)))
        }

        if (observables.isEmpty()) {
            callback?.invoke()
            return
        }

        val startTimeMs = System.currentTimeMillis()
        val startTimeCpu = SystemClock.currentThreadTimeMillis()
        val ids = StringBuilder("")
        emoteModels.forEachIndexed { index: Int, model: EmoteModel ->
            val emoteId = model.emoteId
            ids.append(emoteId)
            if (index != emoteModels.size - 1) {
                ids.append(",")
            }
        }

        val disposable = Observable.fromList(observables)
            .observeOn(IoScheduler.get())
            .subscribeOn(MainScheduler.io())
            .subscribe(EmotesLoadEmoteResource3Reporter.INSTANCE, EmoteLoadErrorHandler(callback, startTimeMs, startTimeCpu, reason, ids), EmoteLoadTask(callback, sceneType, packageId, refreshCache, cacheKey, startTimeCpu, reason, ids))
        val container = compositeDisposable
        container?.add(disposable)
    }

    @JvmStatic
    fun loadEmoteBitmap(
        model: EmoteModel,
        resources: Resources,
        callback: EmoteBitmapCallback
    ) {
        if (emoteMap.containsKey(model.emoteId)) {
            val emoteId = model.emoteId
            val cached = emoteMap[emoteId]
            if (cached != null && cached.emoteResource != null) {
                val stringBuilder = StringBuilderPool.acquire()
                    .append("-------- get bitmap from cache --emoteModelMap contains=")
                    .append(!emoteMap.containsKey(model.emoteId))
                    .append("; if contain, emote resource=")

                Logger.i(
                    "sticker_emote",
                    StringBuilderPool.release(
                        stringBuilder
                            .append((emoteMap.get(model.emoteId)?.emoteResource == null))
                            .append(' ')
                    )
                )

                Logger.i(
                    "sticker_emote",
                    StringBuilderPool.release(
                        StringBuilderPool.acquire()
                            .append("has bitmap = ")
                            .append(model.emoteResource != null)
                            .append(" --- ")
                            .append(model.emoteId)
                            .append(" = ")
                            .append(ListProtector.get(ImageModelUtils.getUrlList(model.image), 0))
                    )
                )

                val resource = emoteMap.get(model.emoteId)?.emoteResource
                if (resource != null) {
                    model.emoteResource = resource
                    callback.invoke(model, "", 2)
                }
                return
            }
        }

        val startTime = System.currentTimeMillis()
        val disposable = ImageLoader.load(model.image)
            .map(EmoteEnigmaCallbacks(model, resources, 0))
            .observeOn(IoScheduler.get())
            .subscribeOn(MainScheduler.io())
            .subscribe(LiveCallbackDispatcher(model, callback, 0), InteractionResponseConsumer(startTime, callback, model, 1))
        val container = compositeDisposable
        container?.add(disposable)
    }

    @JvmStatic
    fun loadSubEmoteDetail(packageId: String, refresh: Boolean, cursor: Long, version: Long) {
        val emoteCacheKey = buildKey(0, packageId)
        if (!loadStates.containsKey(emoteCacheKey)) {
            loadStates[emoteCacheKey] = LoadState.UNINITIALIZED
        }

        val dataChannelService = DataChannelGlobal.instance
        val roomSetting = dataChannelService.get(RoomSetting::class.java) as Room?
        val owner = roomSetting?.owner
        anchorQualified = (owner?.isAnchorHasSubQualification() == true) || hasFansClub()
        val currentAnchorSecUid = (dataChannelService.get(RoomSetting::class.java) as Room?)?.owner?.secUid
        if (anchorQualified && !TextUtils.isEmpty(currentAnchorSecUid)) {
            val state = loadStates[emoteCacheKey] ?: LoadState.UNINITIALIZED
            if (state == LoadState.LOADING) {
                return
            }

            if (state == LoadState.LOAD_SUCCESS) {
                dataChannelService.put(EmoteBaseInformationListChannel::class.java, EmoteListData(filterEmotes(0, packageId), scene2Emotes, scene3Emotes))
                dataChannelService.put(EmoteBitmapListChannel::class.java, EmoteListData(filterEmotes(0, packageId), scene2Emotes, scene3Emotes))
                return
            }

            ownerSecUid = currentAnchorSecUid
            val request = requestEmoteDetail(0, cursor, version, packageId, emoteCacheKey, refresh, fansClubOnly)
            loadStates[emoteCacheKey] = LoadState.LOADING
            val startTime = System.currentTimeMillis()
            val disposable = request.subscribe(EmotePreFetchHandler(packageId, emoteCacheKey, currentAnchorSecUid), SubEmoteLoadLambda(emoteCacheKey, startTime, 0))
            val container = compositeDisposable
            container?.add(disposable)
        }
    }

    @JvmStatic
    fun markWaitUpdate(sceneType: Int, packageId: String) {
        val emoteCacheKey = buildKey(sceneType, packageId)
        loadStates[emoteCacheKey] = LoadState.WAIT_UPDATE
    }

    @JvmStatic
    fun onEmoteListUpdated(response: EmoteListResponse, key: String?) {
        val emotes = response.emotes
        if (emotes == null || key == null) {
            return
        }

        suggestOwnEmote = response.suggestOwn
        suggestEmotes = emotes
        val dataChannelService = DataChannelGlobal.instance
        val room = dataChannelService.get(RoomSetting::class.java) as Room?
        if (room != null) {
            val owner = room.owner
            if (owner != null && suggestOwnEmote) {
                dataChannelService.put(SuggestOwnEmoteList::class.java, EmoteUpdate(owner.idStr, suggestEmotes, suggestOwnEmote))
            }
        }
    }
}
