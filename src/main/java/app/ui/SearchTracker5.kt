/*
 * Collects search consumption events and turns them into updates on per-item ConsumeData records
 * held in consumeStore. The reportEvent overloads hand work to a lazily created executor instead
 * of running it on the calling thread. resolveItemId and findConsumeData locate a record by
 * currentUserId, and by search type unless two feature flags are both on; fillEventData then
 * applies one ConsumeRule to that record. Many branches read each field twice: through
 * getJsonOrMapValue when FeedConsumeConfig.refactorGetValue is set, and through direct JSONObject
 * or Map access otherwise. A change to one branch usually needs the same change in the other.
 */
package app.ui

import Y.ARunnableS118S0100000_33
import android.text.TextUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.explore.experiment.ExploreSearchRealTimeConfig
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.AwS428S0200000_34
import kotlin.jvm.internal.AwS561S0100000_34
import org.json.JSONObject

/**
 * 搜索消费事件采集器。
 *
 * 通过 [reportEvent] 把原始事件交给后台线程处理，并据此更新 [ConsumeData]。
 */
object SearchTracker5 {

    var debugEnabled = false

    /**
     * Shared store of consumption state, keyed by user id and, for bucket lookups, also by search
     * type; every lookup and write in this object goes through it with currentUserId.
     */
    val consumeStore = ConsumeStore()

    /**
     * Resolved once, when this object is first accessed; currentUserId is read from it right
     * after.
     */
    val accountService: IAccountService =
        ServiceManager.get().getService(IAccountService::class.java)

    /**
     * An empty or missing user id is stored as "0", so consumeStore keys are never empty. The
     * value is computed once at object initialization and nothing here reassigns it.
     */
    var currentUserId: String =
        if (TextUtils.isEmpty(accountService.userService().curUserId))
            "0"
        else accountService.userService().curUserId

    val listeners = HashSet<ChatMessageHandler>()

    /**
     * PUBLICATION mode lets concurrent first callers each run the initializer, but only the first
     * returned executor is stored and seen by everyone afterwards.
     */
    val executorLazy: Lazy<ExecutorService> = lazy(LazyThreadSafetyMode.PUBLICATION, ExecutorFactory())

    /**
     * 仅当 [keyword] 在注册集合中时，才将其存入当前用户的状态。
     */
    fun cacheSearchKeyword(keyword: String?) {
        ConsumeRegistry.idSetLazy // warm up registry
        // A keyword is stored only when it is non-empty and already in the registry's id set; any
        // other value is silently dropped.
        if (!keyword.isNullOrEmpty() && keyword in ConsumeRegistry.idSet) {
            consumeStore.put(currentUserId, keyword)
        }
    }

    /**
     * 解析事件中的内容 ID：优先 group_id -> aweme_id，有需要时再取 room_id / source_content_id。
     */
    fun resolveItemId(param: Any?, searchType: String?, isEcExp: Boolean): String? {
        // group_id wins over aweme_id; aweme_id is read only when group_id is missing or empty.
        val groupId = param.getJsonOrMapValue("group_id")?.toString()
        var id: String? = if (groupId.isNullOrEmpty()) param.getJsonOrMapValue("aweme_id")?.toString() else groupId

        // In the e-commerce experiment the group or aweme id is discarded: non-general searches
        // get "", and general searches use room_id, then source_content_id, then null.
        if (isEcExp) {
            // Example: isEcExp with searchType "video" sets id to "". If skipPlayNum is off, the
            // empty id then falls through to object_id and room_id below.
            if (searchType != "general_search") {
                id = ""
            } else {
                id = param.getJsonOrMapValue("room_id")?.toString()
                if (id.isNullOrEmpty()) {
                    id = param.getJsonOrMapValue("source_content_id")?.toString()
                    if (id.isNullOrEmpty()) id = null
                }
            }
        }

        // With skipPlayNum set, the object_id and room_id fallbacks are skipped, so the result can
        // be empty or null. updatePlayNum also returns early on this flag.
        if (FeedConfigFlags.skipPlayNum) return id

        // Fallback order for a still-empty id is object_id first, then room_id.
        if (id.isNullOrEmpty()) id = param.getJsonOrMapValue("object_id")?.toString()
        if (id.isNullOrEmpty()) id = param.getJsonOrMapValue("room_id")?.toString()

        return id
    }

    /**
     * 按 searchType 和 itemId 从当前用户的状态中查找 [ConsumeData]，找不到时返回 null。
     */
    fun findConsumeData(searchType: String?, itemId: String?): ConsumeData? {
        // When the downgrade flag and extendedEvents are both on, one index per user is used and
        // searchType is ignored; otherwise each search type has its own bucket. A missing state,
        // bucket or index yields null.
        val index: ConsumeIndex?
        if (LowEndScrollFlag.isDowngradeEnabled && FeedConfigFlags.extendedEvents) {
            val state = consumeStore.getState(currentUserId)
            index = state?.index
        } else {
            val groupState = consumeStore.getBucket(currentUserId, searchType)
            index = groupState?.index
        }
        return index?.get(itemId)
    }

    /**
     * 从当前用户状态的 [ConsumeIndex] 中取出条目列表。
     */
    fun getConsumeItems(gen: Int) = consumeStore.getState(currentUserId)?.index?.getItems(gen)

    /**
     * 解析 enter_from：[isEcExp] 时优先使用 enter_from_merge；否则取 enter_from，为空时回退到 enter_from_merge。
     */
    fun resolveEnterFrom(param: Any?, isEcExp: Boolean): String? {
        // A null parameter source means no enter_from can be found.
        param ?: return null

        if (isEcExp) {
            val enterFromMerge = param.getJsonOrMapValue("enter_from_merge")?.toString().orEmpty()
            val enterFromInfo = param.getJsonOrMapValue("enter_from_info")?.toString().orEmpty()
            // A non-empty enter_from_merge returns at once; enter_from_info is only consulted when
            // the merge value is empty.
            if (enterFromMerge.isNotEmpty()) return enterFromMerge
            // Only this exact enter_from_info value is mapped, to "general_search". Any other
            // value falls through to the plain enter_from lookup below.
            if (enterFromInfo.isNotEmpty() && enterFromInfo == "general_search_temai_live_cover") {
                return "general_search"
            }
        }

        // Outside the experiment, or when neither experiment key matched, enter_from is used and
        // an empty or missing one falls back to enter_from_merge, which may itself be null.
        val enterFrom = param.getJsonOrMapValue("enter_from")?.toString()
        return if (enterFrom.isNullOrEmpty()) {
            param.getJsonOrMapValue("enter_from_merge")?.toString()
        } else enterFrom
    }

    /**
     * First call creates the executor through executorLazy; later calls reuse the same instance.
     */
    fun getExecutor(): ExecutorService = executorLazy.value

    /**
     * 从 Map 或 JSONObject 中安全读取字段。
     */
    fun Any?.getJsonOrMapValue(key: String): Any? {
        // runCatching turns any exception thrown by the lookup into null, so callers only ever see
        // a value or null.
        return runCatching {
            when {
                // Maps are checked before JSONObject. A missing map key gives null, and
                // JSONObject.opt also returns null for an absent key.
                this is MutableMap<*, *> -> this[key]
                this is JSONObject -> opt(key)
                else -> null
            }
        }.getOrNull()
    }

    fun Any?.getStringValue(key: String): String? {
        // The refactored path stringifies whatever getJsonOrMapValue returns. The legacy path uses
        // JSONObject.optString, or a Map value only when it already is a String.
        return if (FeedConsumeConfig.refactorGetValue) {
            getJsonOrMapValue(key).toString()
        } else {
            when {
                this is JSONObject -> optString(key)
                this is MutableMap<*, *> -> this[key] as? String
                else -> null
            }
        }
    }

    /**
     * 按 [rule] 把事件参数写入 [data]。
     */
    fun fillEventData(rule: ConsumeRule, param: Any?, param2: Any?, data: ConsumeData, searchType: String?) {
        // Controls whether updateTime is refreshed at the end. The cancel rules UNLIKED,
        // UNFOLLOWED and UNFAVORITED clear it.
        var markDirty = true

        when (rule) {
            ConsumeRule.LIKED -> data.setLiked(true)

            ConsumeRule.UNLIKED -> {
                data.setLiked(null)
                markDirty = false
            }

            ConsumeRule.INNER_TOUCH -> data.isInnerTouched = true

            ConsumeRule.FOLLOWED -> data.setFollowed(true)
            ConsumeRule.UNFOLLOWED -> {
                data.setFollowed(null)
                markDirty = false
            }

            // Each timestamp below is derived from the flag just set, through
            // ConsumeData.toTimestamp.
            ConsumeRule.COMMENTED -> {
                data.isCommented = true
                data.commentTime = ConsumeData.toTimestamp(data.isCommented)
            }

            ConsumeRule.SHARED -> {
                data.isShared = true
                data.updateAction(ConsumeAction.SHARE, false)
                data.shareTime = ConsumeData.toTimestamp(data.isShared)
            }

            ConsumeRule.FAVORITED -> {
                data.isFavorited = true
                // markDirty is still true here, so the second argument is true != true, which is
                // false.
                data.updateAction(ConsumeAction.FAVORITE, data.isFavorited != markDirty)
                data.favoriteTime = ConsumeData.toTimestamp(data.isFavorited)
            }

            ConsumeRule.UNFAVORITED -> {
                data.isFavorited = null
                // isFavorited was just set to null, so null != true makes the second argument
                // true, unlike the FAVORITED branch.
                data.updateAction(ConsumeAction.FAVORITE, data.isFavorited != markDirty)
                data.favoriteTime = ConsumeData.toTimestamp(data.isFavorited)
                markDirty = false
            }

            ConsumeRule.CLICKED -> data.isClicked = true

            ConsumeRule.ENTER_PROFILE -> {
                data.isEnterProfile = true
                data.updateAction(ConsumeAction.PROFILE, false)
                data.enterProfileTime = ConsumeData.toTimestamp(data.isEnterProfile)
            }

            ConsumeRule.COMMENT_OPENED -> data.isCommentOpened = true

            ConsumeRule.ENTER_FULLSCREEN -> {
                // Refactored path accepts both Map and JSONObject sources. The legacy path below
                // only acts on a JSONObject and ignores a Map.
                if (FeedConsumeConfig.refactorGetValue) {
                    // A missing or unparsable duration becomes 0. A null maxDuration counts as -1,
                    // so even 0 is recorded on the first event. Example: max null and duration 0
                    // gives 0 > -1, so setDuration(0).
                    val duration = optLongValue(0, param.getJsonOrMapValue("duration"))
                    if (duration > (data.maxDuration ?: -1L)) {
                        data.setDuration(duration)
                    }

                    // Only positive durations are added, both to the process-wide PlayStatsTracker
                    // total, under its lock, and to this item's totalPlayDuration.
                    if (duration > 0) {
                        synchronized(PlayStatsTracker) {
                            PlayStatsTracker.playDuration = duration + PlayStatsTracker.playDuration
                        }
                        data.totalPlayDuration = duration + (data.totalPlayDuration ?: 0L)
                    }

                    // is_fullscreen defaults to 1, so an event without that key still marks the
                    // item fullscreen.
                    if (optIntValue(
                            1,
                            param.getJsonOrMapValue("is_fullscreen")
                        ) == 1
                    ) {
                        data.setFullscreen(true)
                    }

                    // Unlike EXIT_FULLSCREEN, the video duration is overwritten whenever it
                    // differs, including down to 0 when the key is absent.
                    val videoDuration = optLongValue(0, param.getJsonOrMapValue("video_duration"))
                    if (videoDuration != data.videoDuration) {
                        data.videoDuration = videoDuration
                    }
                } else {
                    if (param is JSONObject) {
                        val duration: Long = param.optLong("duration", 0)
                        if (duration > (data.maxDuration ?: -1L)) {
                            data.setDuration(duration)
                        }

                        if (duration > 0) {
                            PlayStatsTracker.addDuration(duration)
                            data.totalPlayDuration = duration + (data.totalPlayDuration ?: 0L)
                        }

                        val isFullscreen = param.optInt("is_fullscreen", 1)
                        if (isFullscreen == 1) {
                            data.setFullscreen(true)
                        }

                        val videoDuration: Long = param.optLong("video_duration", 0)
                        if (videoDuration != data.videoDuration) {
                            data.videoDuration = videoDuration
                        }
                    }
                }
            }

            ConsumeRule.ENTER_DETAIL -> {
                // Only general searches record inner or outer; any is_inner value other than "1",
                // including a missing one, marks the item outer.
                if (searchType == "general_search") {
                    val isInner = param.getJsonOrMapValue("is_inner")?.toString() == "1"
                    if (isInner) data.isInner = true
                    else data.isOuter = true
                }

                if (FeedConsumeConfig.refactorGetValue) {
                    // One timestamp is used both for startTimestamp and for every listener's
                    // onStart call, so they agree exactly.
                    val now = System.currentTimeMillis()
                    data.startTimestamp = now
                    data.listeners.forEach { it.onStart(now) }
                    data.searchType = searchType

                    // Again defaults to 1, so a missing key marks fullscreen. playCount then
                    // increases on every ENTER_DETAIL event.
                    val isFullscreen = optIntValue(1, param.getJsonOrMapValue("is_fullscreen"))
                    if (isFullscreen == 1) {
                        data.setFullscreen(true)
                    }

                    data.playCount++
                    val awemeType = optIntValue(-1, param.getJsonOrMapValue("aweme_type"))
                    if (awemeType >= 0) {
                        data.awemeType = awemeType
                    }

                    // Flags are only ever set to true here; an event with is_ecom or is_ad 0 never
                    // clears an earlier true.
                    val isEcom = optIntValue(0, param.getJsonOrMapValue("is_ecom"))
                    if (isEcom == 1) {
                        data.isEcom = true
                    }

                    val isAd = optIntValue(0, param.getJsonOrMapValue("is_ad"))
                    if (isAd == 1) {
                        data.isAd = true
                    }

                    // request_id is kept in itemSubtitle. updatePlayNum later uses itemSubtitle as
                    // its batch key and skips counting when it is null.
                    val requestId = param.getJsonOrMapValue("request_id")?.toString().orEmpty()
                    if (requestId != "") {
                        data.itemSubtitle = requestId
                    }

                    val authorId = param.getJsonOrMapValue("author_id")?.toString().orEmpty()
                    if (authorId != "") {
                        data.itemTitle = authorId
                    }

                    // Defaults to -1, so only a present, parsable, non-negative video_duration is
                    // stored.
                    val videoDuration = optLongValue(-1, param.getJsonOrMapValue("video_duration"))
                    if (videoDuration >= 0) {
                        data.videoDuration = videoDuration
                    }
                } else {
                    // Legacy path: the same steps as above, but only for a JSONObject source.
                    if (param is JSONObject) {
                        val now = System.currentTimeMillis()
                        data.startTimestamp = now
                        data.listeners.forEach { it.onStart(now) }
                        data.searchType = searchType

                        val isFullscreen = param.optInt("is_fullscreen", 1)
                        if (isFullscreen == 1) {
                            data.setFullscreen(true)
                        }

                        data.playCount++
                        val awemeType = param.optInt("aweme_type", -1)
                        if (awemeType >= 0) {
                            data.awemeType = awemeType
                        }

                        val isEcom = param.optInt("is_ecom", 0)
                        if (isEcom == 1) {
                            data.isEcom = true
                        }

                        val isAd = param.optInt("is_ad", 0)
                        if (isAd == 1) {
                            data.isAd = true
                        }

                        val requestId: String? = param.optString("request_id")
                        if (!requestId.isNullOrEmpty()) {
                            data.itemSubtitle = requestId
                        }

                        val authorId: String? = param.optString("author_id")
                        if (!authorId.isNullOrEmpty()) {
                            data.itemTitle = authorId
                        }

                        // optLong here defaults to 0, so a missing key still passes the check and
                        // writes 0.
                        val videoDuration: Long = param.optLong("video_duration")
                        if (videoDuration >= 0) {
                            data.videoDuration = videoDuration
                        }
                    }
                }
            }

            ConsumeRule.EXIT_FULLSCREEN -> {
                if (FeedConsumeConfig.refactorGetValue) {
                    // Every default here is -1, so a missing value never changes maxDuration or
                    // videoDuration.
                    val duration = optLongValue(-1, param.getJsonOrMapValue("duration"))
                    if (duration > (data.maxDuration ?: -1L)) {
                        data.setDuration(duration)
                    }

                    val isFullscreen = optIntValue(1, param.getJsonOrMapValue("is_fullscreen"))
                    if (isFullscreen == 1) {
                        data.setFullscreen(true)
                    }

                    // videoDuration only grows on exit. Example: stored 5000 and reported 4000
                    // leaves 5000.
                    val videoDuration = optLongValue(-1, param.getJsonOrMapValue("video_duration"))
                    if (videoDuration > (data.videoDuration ?: -1L)) {
                        data.videoDuration = videoDuration
                    }
                } else {
                    // Legacy path reads only a MutableMap and needs String values; a numeric value
                    // fails the as? String cast and counts as missing (-1).
                    if (param is MutableMap<*, *>) {
                        // A malformed number string is caught and treated as -1 rather than
                        // thrown.
                        val duration: Long =
                            try {
                                (param["duration"] as? String)?.let { CastLongProtector.parseLong(it) }
                                    ?: -1
                            } catch (e: NumberFormatException) {
                                -1
                            }

                        if (duration > (data.maxDuration ?: -1L)) {
                            data.setDuration(duration)
                        }

                        // 只有明确解析出非 1 的字符串值时才不标记全屏
                        val isFullscreen: Boolean =
                            try {
                                // A missing or non-string value gives null and so counts as
                                // fullscreen.
                                val value = param["is_fullscreen"] as? String
                                value == null || CastIntegerProtector.parseInt(value) == 1
                            } catch (e: NumberFormatException) {
                                true
                            }

                        if (isFullscreen) {
                            data.setFullscreen(true)
                        }

                        val videoDurationLong: Long =
                            try {
                                (param["video_duration"] as? String)?.let { CastLongProtector.parseLong(it) }
                                    ?: -1
                            } catch (e: NumberFormatException) {
                                -1
                            }

                        if (videoDurationLong > (data.videoDuration ?: -1L)) {
                            data.videoDuration = videoDurationLong
                        }
                    }
                }
            }

            ConsumeRule.ENTER_LIVE -> {
                if (FeedConsumeConfig.refactorGetValue) {
                    // Live entries count as a play and get the fixed aweme type 101 on each of the
                    // three paths.
                    data.playCount++
                    data.awemeType = 101

                    if (optIntValue(0, param.getJsonOrMapValue("is_ecom")) == 1) {
                        data.isEcom = true
                    }

                    if (optIntValue(0, param.getJsonOrMapValue("is_ad")) == 1) {
                        data.isAd = true
                    }

                    val requestId = param.getJsonOrMapValue("request_id")?.toString().orEmpty()
                    if (requestId != "") {
                        data.itemSubtitle = requestId
                    }

                    val authorId = param.getJsonOrMapValue("author_id")?.toString().orEmpty()
                    if (authorId != "") {
                        data.itemTitle = authorId
                    }
                } else if (param is JSONObject) {
                    data.playCount++
                    data.awemeType = 101

                    if (param.optInt("is_ecom", 0) == 1) {
                        data.isEcom = true
                    }

                    if (param.optInt("is_ad", 0) == 1) {
                        data.isAd = true
                    }

                    val requestId: String? = param.optString("request_id")
                    if (!requestId.isNullOrEmpty()) {
                        data.itemSubtitle = requestId
                    }

                    val authorId: String? = param.optString("author_id")
                    if (!authorId.isNullOrEmpty()) {
                        data.itemTitle = authorId
                    }
                } else if (param is MutableMap<*, *>) {
                    // Map path: is_ecom and is_ad count only when stored as an Int 1; the string
                    // "1" does not match.
                    data.playCount++
                    data.awemeType = 101

                    if ((param["is_ecom"] as? Int) == 1) {
                        data.isEcom = true
                    }

                    if ((param["is_ad"] as? Int) == 1) {
                        data.isAd = true
                    }

                    // Non-string request_id or author_id values are ignored on this path.
                    val requestId = param["request_id"] as? String
                    if (!requestId.isNullOrEmpty()) {
                        data.itemSubtitle = requestId
                    }

                    val authorId = param["author_id"] as? String
                    if (!authorId.isNullOrEmpty()) {
                        data.itemTitle = authorId
                    }
                }
            }

            // This rule and the three duration rules after it do nothing unless
            // FeedConfigFlags.extendedEvents is on.
            ConsumeRule.DISLIKED -> {
                if (FeedConfigFlags.extendedEvents) {
                    data.isDisliked = true
                    data.updateAction(ConsumeAction.DISLIKE, false)
                }
            }

            ConsumeRule.LONG_PRESSED -> {
                if (FeedConfigFlags.extendedEvents) {
                    data.isLongPressed = true
                }
            }

            ConsumeRule.INTERACTION_END -> {
                if (FeedConfigFlags.extendedEvents) {
                    // All paths default to -1. A legacy Map value must be a String, and a
                    // JSONObject uses optLong.
                    val duration: Long =
                        if (FeedConsumeConfig.refactorGetValue) {
                            optLongValue(-1, param.getJsonOrMapValue("duration"))
                        } else {
                            if (param is JSONObject) param.optLong("duration", -1)
                            else if (param is MutableMap<*, *>) {
                                try {
                                    (param["duration"] as? String)?.let { CastLongProtector.parseLong(it) }
                                        ?: -1
                                } catch (e: NumberFormatException) {
                                    -1
                                }
                            } else -1
                        }
                    // Zero is accepted here (>= 0), unlike ENTER_FULLSCREEN, which only adds
                    // positive durations.
                    if (duration >= 0) {
                        PlayStatsTracker.addDuration(duration)
                        data.totalPlayDuration = duration + (data.totalPlayDuration ?: 0L)
                    }
                }
            }

            ConsumeRule.INTERACTION -> {
                if (FeedConfigFlags.extendedEvents) {
                    val duration: Long =
                        if (FeedConsumeConfig.refactorGetValue) {
                            optLongValue(-1, param.getJsonOrMapValue("duration"))
                        } else {
                            if (param is JSONObject) param.optLong("duration", -1)
                            else if (param is MutableMap<*, *>) {
                                try {
                                    (param["duration"] as? String)?.let { CastLongProtector.parseLong(it) }
                                        ?: -1
                                } catch (e: NumberFormatException) {
                                    -1
                                }
                            } else -1
                        }

                    // The same duration is added to both playDuration and stayDuration, each
                    // starting from 0 when unset. Example: play 100, stay null, duration 50 gives
                    // play 150 and stay 50.
                    val playDuration = data.playDuration ?: 0L
                    if (duration >= 0) {
                        data.playDuration = playDuration + duration
                    }
                    val stayDuration = data.stayDuration ?: 0L
                    if (duration >= 0) {
                        data.stayDuration = duration + stayDuration
                    }
                }
                // Runs even when extendedEvents is off; runIfGeneralSearch does its own gating and
                // swallows any exception.
                runIfGeneralSearch(searchType, AwS428S0200000_34(data, param, 2))
            }

            ConsumeRule.STAY_DURATION -> {
                if (FeedConfigFlags.extendedEvents) {
                    val duration: Long =
                        if (FeedConsumeConfig.refactorGetValue) {
                            optLongValue(-1, param.getJsonOrMapValue("duration"))
                        } else {
                            if (param is JSONObject) param.optLong("duration", -1)
                            else if (param is MutableMap<*, *>) {
                                try {
                                    (param["duration"] as? String)?.let { CastLongProtector.parseLong(it) }
                                        ?: -1
                                } catch (e: NumberFormatException) {
                                    -1
                                }
                            } else -1
                        }

                    // Only stayDuration grows here; playDuration is left alone.
                    val stayDuration = data.stayDuration ?: 0L
                    if (duration >= 0) {
                        data.stayDuration = duration + stayDuration
                    }
                }
            }

            // Each of these three rules sets a flag and derives its time from the same toTimestamp
            // helper.
            ConsumeRule.FINISHED -> {
                data.isFinished = true
                data.updateAction(ConsumeAction.FINISH, false)
                data.finishTime = ConsumeData.toTimestamp(data.isFinished)
            }

            ConsumeRule.ITEM_EXPOSURE -> {
                data.isShowCard = true
                data.showCardTime = ConsumeData.toTimestamp(true)
            }

            ConsumeRule.DURATION -> {
                data.isHidden = true
                data.hiddenTime = ConsumeData.toTimestamp(true)
            }

            // The following rules defer to runIfGeneralSearch, so they take effect only for
            // "general_search" with SearchFlag.enabled, and a thrown exception does not stop
            // fillEventData.
            ConsumeRule.VIEWING -> {
                runIfGeneralSearch(searchType, AwS428S0200000_34(data, param, 3))
            }

            ConsumeRule.LKT_30 -> {
                runIfGeneralSearch(searchType, AwS561S0100000_34(data, 30))
            }

            ConsumeRule.ENTER_PROFILE_PAGE -> {
                runIfGeneralSearch(searchType, AwS428S0200000_34(data, param, 4))
            }

            ConsumeRule.INTERACTING -> {
                runIfGeneralSearch(searchType, AwS428S0200000_34(data, param, 5))
            }

            ConsumeRule.REQ_UP_INFO -> {
                // This rule passes param2, not param, to its action.
                runIfGeneralSearch(searchType, AwS428S0200000_34(data, param2, 6))
            }

            ConsumeRule.LKT_31 -> {
                runIfGeneralSearch(searchType, AwS561S0100000_34(data, 31))
            }
            ConsumeRule.LKT_32 -> {
                runIfGeneralSearch(searchType, AwS561S0100000_34(data, 32))
            }

            // These three rules use the other gate, EcLiveSearchRecordConfig, instead of
            // SearchFlag.
            ConsumeRule.CYCLE_PLAY -> {
                runIfGeneralSearchEnabled(searchType, AwS428S0200000_34(data, param, 7))
            }

            ConsumeRule.UP_PROFILE -> {
                runIfGeneralSearchEnabled(searchType, AwS428S0200000_34(data, param, 0))
            }
            ConsumeRule.UP_PROFILE_JS -> {
                runIfGeneralSearchEnabled(searchType, AwS428S0200000_34(data, param, 1))
            }

            // When no service or router is available, the safe calls make these rules do nothing.
            ConsumeRule.TAKO_ON_ENTER -> {
                TakoServiceHolder.service?.router?.onEnter(param, data)
            }
            ConsumeRule.TAKO_ON_EXIT -> {
                TakoServiceHolder.service?.router?.onExit(param, data)
            }
            ConsumeRule.TAKO_ON_FAIL -> {
                TakoServiceHolder.service?.router?.onFail(param, data)
            }

            else -> {
                // Any other rule stores param2 under the rule itself, replacing an earlier value
                // for the same rule.
                data.extras[rule] = param2
            }

        }

        // 记录搜索词
        if (FeedConsumeConfig.refactorGetValue) {
            // Runs for every rule. The refactored path overwrites the keyword with null when the
            // key is absent; the legacy path writes only for a JSONObject source.
            data.searchKeyword = param.getJsonOrMapValue("search_keyword")?.toString()
        } else if (param is JSONObject) {
            data.searchKeyword = param.opt("search_keyword")?.toString()
        }

        // 取消类事件不刷新更新时间
        if (markDirty) {
            data.updateTime = System.currentTimeMillis()
        }
    }

    /**
     * searchType 为 "search" 且实时配置开启时，在后台线程执行实时搜索任务。
     */
    fun reportEvent(searchType: String?, param: Map<*, *>?) {
        // Only searchType "search" is ever reported by this overload; every other value returns
        // without work.
        if (searchType == "search") {
            // When PostSearchGate is enabled, reporting always happens. Only when it is disabled
            // does the lazily loaded real-time config decide.
            val shouldReport =
                if (PostSearchGate.isEnabled().not()) {
                    val config: ExploreSearchRealTimeConfig = ExploreSearchRealTimeConfigHolder.configLazy.value
                    config.getEnable()
                } else true

            if (shouldReport) {
                // The task runs later on the shared executor, so this method returns before the
                // task does anything.
                getExecutor().execute(ARunnableS118S0100000_33(searchType, param, 6))
            }
        }
    }

    fun reportEvent(eventName: ConsumeRule, searchType: String?, realSearchType: String?, param: Map<*, *>?) {
        // Always passes true as the extra argument.
        reportEvent(eventName, param, true, searchType, realSearchType)
    }

    fun reportEvent(eventName: ConsumeRule, param: Any?, extra: Any?, searchType: String?, realSearchType: String?) {
        // The task constructor receives realSearchType before searchType, the reverse of this
        // method's parameter order.
        getExecutor().execute(ReportEventTask(eventName, param, extra, realSearchType, searchType))
    }


    /**
     * Any value whose toString is not a plain integer gives the default. Example: "1" gives 1,
     * null becomes "null" and gives the default, and 1.0 becomes "1.0" and also gives the default.
     */
    fun optIntValue(default: Int, value: Any?): Int = runCatching { value.toString().toInt() }.getOrDefault(default)

    /**
     * Same rule for longs: "300" gives 300, and anything unparsable gives the default.
     */
    fun optLongValue(default: Long, value: Any?): Long = runCatching { value.toString().toLong() }.getOrDefault(default)

    fun runIfGeneralSearchEnabled(searchType: String?, action: () -> Any?) {
        // Gated on general search plus the e-commerce live record flag, unlike runIfGeneralSearch,
        // which checks SearchFlag.enabled.
        if (searchType == "general_search" && EcLiveSearchRecordConfig.enableRecordSearchEcLiveInfo) {
            // Exceptions from the action are swallowed, so one failing side task cannot abort the
            // caller.
            runCatching { action() }
        }
    }

    /**
     * 按入口记录商品 ID；[maxCount] 非负且已满时先移除最早的一项。
     */
    fun recordEntranceProduct(
        consumeData: ConsumeData?,
        productsByEntrance: Map<String, Any>?,
        param: Any?,
        maxCount: Int
    ) {
        // Nothing is recorded without a record, a non-blank entrance_form listed in
        // SearchFlag.entranceForms, and a non-blank product_id.
        consumeData ?: return
        val entranceForm: String = param.getStringValue("entrance_form").orEmpty()
        if (entranceForm.isBlank()) return
        if (entranceForm !in SearchFlag.entranceForms) return
        val productId: String = param.getStringValue("product_id").orEmpty()
        if (productId.isBlank()) return

        // Creates an insertion-ordered set for an entrance on first use, so firstOrNull below is
        // the earliest added product.
        val productSet: HashSet<String> =
            (productsByEntrance as LinkedHashMap<String, Any>)
                .getOrPut(entranceForm) { LinkedHashSet<String>() } as HashSet<String>

        // A negative maxCount means no limit.
        if (maxCount < 0) {
            productSet += productId
            return
        }

        // Eviction happens only at exactly maxCount. Example: maxCount 3 and set {a, b, c}; adding
        // d removes a, giving {b, c, d}.
        if (productSet.size == maxCount) {
            productSet.firstOrNull()?.let { productSet.remove(it) }
        }
        productSet += productId
    }

    /**
     * Runs the action only for "general_search" while SearchFlag.enabled is on, discarding any
     * exception.
     */
    fun runIfGeneralSearch(searchType: String?, action: () -> Any?) {
        if (searchType == "general_search" && SearchFlag.enabled) {
            runCatching { action() }
        }
    }

    fun runIfClickPositionValid(action: () -> Unit, param: Any?) {
        // The action runs only when click_user_position is non-blank and listed in
        // SearchFlag.clickPositions.
        val clickUserPosition: String = param.getStringValue("click_user_position").orEmpty()
        if (clickUserPosition.isBlank()) return
        if (clickUserPosition !in SearchFlag.clickPositions) return

        action()
    }

    fun accumulateDuration(consumeData: ConsumeData?, param: Any?) {
        val data = consumeData ?: return
        // A missing or malformed duration becomes -1 and is ignored below.
        val duration = try {
            (param.getStringValue("duration")?.let { CastLongProtector.parseLong(it) } ?: -1L)
        } catch (e: NumberFormatException) {
            -1L
        }
        // The new duration is added to the current maximum rather than compared with it. Example:
        // maxDuration 500 and duration 200 gives setDuration(700).
        val base = data.maxDuration ?: -1L
        if (duration >= 0L) {
            data.setDuration(base + duration)
        }
    }

    fun updatePlayNum(data: ConsumeData) {
        // Shares the skipPlayNum gate with resolveItemId; with it on, no counts change.
        if (FeedConfigFlags.skipPlayNum) return

        val trackedAwemeId = data.awemeId
        // The aweme id is dropped from PlayStatsTracker tracking under its lock before any early
        // return, so this happens even when counting is skipped below.
        synchronized(PlayStatsTracker) {
            PlayStatsTracker.awemeTracking.remove(trackedAwemeId)
        }

        // The batch key is the request id that ENTER_DETAIL or ENTER_LIVE stored in itemSubtitle;
        // without it, nothing is counted.
        val groupId = data.itemSubtitle ?: return
        val awemeId = data.awemeId

        // Daily counts are reset if needed before incrementing, so the first play of a new day
        // starts from the reset values.
        PlayCountManager.resetDailyCountsIfNeeded()

        val sessionV: Int
        // A null aweme id cannot be deduplicated, so it always counts as a new play: the day count
        // goes up and the session counter is told it is new.
        if (awemeId == null) {
            SeenIdStore.seenNullIds
            val model = PlayCountManager.modelHolder.model
            model.recommendPlayNum = model.recommendPlayNum + 1
            sessionV = PlayStatsTracker.countVideoView(true)
        } else {
            // A seen aweme id only asks the session counter for its value without counting it as
            // new; an unseen one is remembered and increments the day count.
            val hasAweme = SeenIdStore.seenAwemeIds.contains(awemeId)
            if (hasAweme) {
                sessionV = PlayStatsTracker.countVideoView(false)
            } else {
                SeenIdStore.seenAwemeIds.add(awemeId)
                val model = PlayCountManager.modelHolder.model
                model.recommendPlayNum = model.recommendPlayNum + 1
                sessionV = PlayStatsTracker.countVideoView(true)
            }
        }

        // The same seen-or-new rule applies to batches, keyed by itemSubtitle, updating
        // recommendBatchNum and the session batch counter.
        val hasCandidate = SeenIdStore.seenBatchIds.contains(groupId)
        val sessionR: Int
        if (hasCandidate) {
            sessionR = PlayStatsTracker.countBatchView(false)
        } else {
            SeenIdStore.seenBatchIds.add(groupId)
            val model1 = PlayCountManager.modelHolder.model
            model1.recommendBatchNum = model1.recommendBatchNum + 1
            sessionR = PlayStatsTracker.countBatchView(true)
        }

        // Day values are read back from the model after the increments above, and all four numbers
        // are copied into the record through the map that follows.
        val numMap = linkedMapOf<String, Any>()
        numMap["day_v_num"] = PlayCountManager.modelHolder.model.recommendPlayNum
        numMap["session_v_num"] = sessionV
        numMap["day_r_num"] = PlayCountManager.modelHolder.model.recommendBatchNum
        numMap["session_r_num"] = sessionR

        (numMap["day_v_num"] as? Int)?.let { data.dayVNum = it }
        (numMap["session_v_num"] as? Int)?.let { data.sessionVNum = it }
        (numMap["day_r_num"] as? Int)?.let { data.dayRNum = it }
        (numMap["session_r_num"] as? Int)?.let { data.sessionRNum = it }
    }
}
