/*
 * Builds the JSON state for the take-the-stage LED top bar and dispatches it to the front end as
 * an event. The presenter keeps the last sent status, per-user scores and ranks, and flags that
 * are read while sending. updateUserMaps fills the maps from competition data, and
 * notifyStatusChangeToFE reads them into each user entry. Status only moves forward, because a
 * lower status index is dropped. doInitOnce registers for the panel JS event and resends the
 * current status when a follow pair is removed. checkEndTime normalises end timestamps.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicTakeStageLayoutAnimation
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageSettlementClockDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageV2FixEndTimeSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONArray
import org.json.JSONObject

class TakeTheStageLedPresenter(
    val dataChannel: DataChannel?,
    private val battleEventProvider: () -> BattleEvent?
) : EventObserver {
    /**
     * Set by doInitOnce, so registration and subscription happen at most once per instance.
     */
    private var isInitialized = false
    private val TAG: String = "TakeTheStageLedFEPresenter"
    private var isDataReady = false
    /**
     * While this is false, every update dispatched by notifyStatusChangeToFE is sticky.
     */
    private var isJsbReady = false
    private var currentUser: MatchUser? = null
    private var isShowFlag: Boolean = false
    /**
     * Holds the last accepted status. A smaller index is rejected, so this value only advances.
     */
    private var status: TakeTheStageEvent = TakeTheStageEvent.UNKNOWN
    private var matchResult: MatchResult5 = MatchResult5.UNKNOWN
    /**
     * Holds the highest score seen per user id. updateUserMaps never lowers an entry.
     */
    private val scoreMap: MutableMap<Long, Long> = mutableMapOf()
    /**
     * Holds the latest rank per user id, and each update overwrites it even when the rank is
     * lower.
     */
    private val userRankMap: MutableMap<Long, Long> = mutableMapOf()
    private var isStartShow = true
    private val disposables = DisposableBag()

    /**
     * Later calls return before touching the buses. As a result, the competition captured by the
     * first call is the one every follow-pair resend uses.
     */
    fun doInitOnce(competition: CompetitionModel?) {
        if (isInitialized) {
            Logger26.warn(TAG, "doInitOnce return.")
            return
        }
        isInitialized = true

        EventBus13.register("pop_up_take_the_stage_management_panel_event", this)
        // The work runs on the IO scheduler and is delivered on main. Resending the stored status
        // passes the forward-only check because its index is equal, unless the status is still
        // UNKNOWN.
        disposables.add(
            EventBus10.get().ofType(FollowPairEvent::class.java).subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.main()).subscribe({
                    if (it.followPairStatus == FollowPairEvent.STATUS_REMOVE) {
                        notifyStatusChangeToFE(this, status, competition)
                    }
                }, LedErrorHandler.ERROR_HANDLER)
        )
    }

    companion object {
        /**
         * Returns candidateTime unchanged when it lies in the future. Otherwise it logs, and if
         * the fix setting is on and candidateTime is exactly 0, it uses the provider's value (0
         * without a provider). Example: candidate 0, setting on, provider 9000 gives 9000.
         * Candidate 500 with the time now 1000 keeps 500, since only zero is replaced.
         */
        fun checkEndTime(candidateTime: Long, source: String, defaultTimeProvider: (() -> Long)? = null): Long {
            val currentTime = TimeUtils5.nowMillis()
            var realEndTime = candidateTime
            if (candidateTime == 0L || candidateTime <= currentTime) {
                val enableDefault = LiveCoHostTakeTheStageV2FixEndTimeSetting.value && candidateTime == 0L
                var defaultValue: Long = 0
                if (enableDefault && defaultTimeProvider != null) {
                    defaultValue = defaultTimeProvider()
                }
                Logger26.warn(
                    "TakeTheStageLedFEPresenter",
                    "checkEndTime error, $candidateTime currentTime:$currentTime source:$source defaultValue:$defaultValue enableDefault:$enableDefault"
                )
                realEndTime = if (enableDefault) {
                    defaultValue
                } else {
                    candidateTime
                }
            }
            return realEndTime
        }

        //上报用户分数到FE
        fun notifyStatusChangeToFE(
            presenter: TakeTheStageLedPresenter,
            status: TakeTheStageEvent,
            competition: CompetitionModel?,
            endTime: Long = 0,
            scoreUpdateType: ScoreUpdateType = ScoreUpdateType.NORMAL
        ) {
            // 容错代码
            if (status == TakeTheStageEvent.UNKNOWN || status.index < presenter.status.index) {
                // Handles UNKNOWN or a regression, such as index 2 after index 3 was sent, by
                // logging and returning before any state changes.
                Logger26.warn(
                    "TakeTheStageLedFEPresenter",
                    "notifyStatusChangeToFE return, status:$status oldStatus:${presenter.status}"
                )
                return
            }

            // Stored before the JSON is built, so a later follow-pair resend uses the newest
            // accepted status.
            presenter.status = status
            val jsonData = JSONObject()
            jsonData.put("status", status.value)

            if (status == TakeTheStageEvent.PERFORMING) {
                jsonData.put("is_start_show", presenter.isStartShow)

                // The sweep flag is added only while PERFORMING. It also needs the current
                // competition to have a take-stage model and the layout animation to be enabled
                // for the current owner role.
                val isSupportV3TakeTheStage = isTrue(LiveInteractServices.getInstance().currentCompetition(false)?.takeStageModel != null)
                if (isSupportV3TakeTheStage) {
                    val enableTopBarSweep = LinkMicTakeStageLayoutAnimation.isEnable(CompetitionUtils.isCurrentUserOwner())
                    if (enableTopBarSweep) {
                        jsonData.put("is_sweep_show", 1)
                    }
                }
            }

            //生成上报给js的用户列表
            val scoreMap = presenter.scoreMap
            val userRankMap = presenter.userRankMap
            val userList = JSONArray()

            // Uses the multi-host service's users when the competition or its linked host list is
            // null or empty.
            val matchUser =
                if (competition == null || competition.linkedHostList.isNullOrEmpty()) {
                    Logger26.debug("TakeTheStageLedFEPresenter", "generateUserList model list is empty, use service list")
                    LiveInteractServices.getMultiHostService().matchUsers
                } else {
                    competition.linkedHostList
                }
            Logger26.debug("TakeTheStageLedFEPresenter", "generateUserList userList size: ${matchUser?.size}")

            matchUser?.let {
                for (user in it) {
                    val userJson = JSONObject()
                    userJson.put("user_id", user.userId.toString())
                    userJson.put("nickname", user.userInfo?.nickname)
                    val followStatus = user.followStatus
                    // Any follow status other than -1, 1 or 2 sets this to true, so 0 gives true.
                    userJson.put("need_follow", (followStatus != -1L && followStatus != 2L && followStatus != 1L))

                    // Users missing from the maps are sent with score 0 and rank 0.
                    val score = scoreMap[user.userId] ?: 0L
                    userJson.put("score", score)
                    val rank = userRankMap[user.userId] ?: 0L
                    userJson.put("current_rank", rank)

                    user.userInfo?.avatar?.let { imageModel ->
                        val urlList = JSONArray()
                        val icon = JSONObject()
                        icon.put("url_list", urlList)
                        imageModel.urls.forEach {
                            urlList.put(it)
                        }
                        userJson.put("icon", icon)
                    }

                    val color = JSONObject()
                    // Uses perform sequence 0 when there is no take-stage model or no sequence for
                    // the user.
                    val performSequence = competition?.takeStageModel?.performSequenceOf(user.userId)?.toInt() ?: 0
                    color.put("color_name", TakeTheStageUtils.colorNameOf(performSequence))
                    userJson.put("color", color)
                    userList.put(userJson)
                }
            }

            jsonData.put("user_list", userList)
            jsonData.put("end_time", endTime)
            jsonData.put("server_time", TimeUtils5.serverTime())
            val bizState = competition?.bizState
            // Uses the biz state's duration if it is positive, otherwise the settlement clock
            // setting, and 0 without a biz state. The value is then multiplied by 1000, so 15 is
            // sent as 15000.
            val alarmDuration = if (bizState != null) {
                bizState.alarmClockDuration.takeIf { it > 0 } ?: LiveCoHostTakeTheStageSettlementClockDurationSetting.value
            } else {
                0L
            }
            jsonData.put("alarm_duration", alarmDuration * 1000L)
            if (status == TakeTheStageEvent.FINAL_RESULT) {
                jsonData.put("final_result_status", presenter.matchResult.string)
            }

            if (status == TakeTheStageEvent.PERFORMING) {
                val user = presenter.currentUser
                jsonData.put("current_user_id", user?.userId?.toString())
            }
            jsonData.put("anchor_id", competition?.ownerUserId?.toString())
            val data = JSONObject()
            data.put("type", scoreUpdateType.value)
            data.put("data", jsonData)
            data.put("time_stamp", System.currentTimeMillis())
            val isSticky = !presenter.isJsbReady
            EventSender2.dispatchEvent(
                "update_take_the_stage_led_top_bar",
                data,
                System.currentTimeMillis() + 10000L,
                isSticky
            )
            Logger26.debug("TakeTheStageLedFEPresenter", "notifyStatusChangeToFE isSticky: $isSticky isJsbReady:${presenter.isJsbReady}, $data")
        }
    }

    /**
     * Builds tracking parameters in insertion order. pk_id is empty without a current competition,
     * and to_room_id is 0 without a data channel. isInit only changes the log line.
     */
    fun genGlobalPropertiesToFE(isInit: Boolean): Map<String, String> {
        val isAudience = dataChannel?.isNotAnchor == true
        val roomId = dataChannel?.roomId ?: 0
        val globalParamsMap: MutableMap<String, String> = linkedMapOf()

        PkTrackingUtil.putAnchorFlag(globalParamsMap, isAudience)
        PkTrackingUtil.putSubMatchType("", globalParamsMap)
        globalParamsMap["pk_id"] =
            LiveInteractServices.getInstance().currentCompetition(false)?.currentCompetitionId?.toString() ?: ""
        globalParamsMap["to_room_id"] = roomId.toString()

        Logger26.info(TAG, "genGlobalPropertiesToFE isInit:$isInit params:$globalParamsMap")
        return globalParamsMap
    }

    /**
     * Every member of a sub-competition gets that sub-competition's score and rank. Example: a
     * stored 80 with an incoming 60 keeps 80, while the rank is always replaced. A null
     * competition or list leaves both maps untouched.
     */
    fun updateUserMaps(competition: CompetitionModel?) {
        val competitions = competition?.competitions
        if (competitions != null) {
            for (competition in competitions) {
                val members = competition.members
                for (member in members) {
                    val uid = member.uid
                    val score = competition.score
                    val local = scoreMap[uid] ?: 0L
                    if (local < score) {
                        scoreMap[uid] = score
                    }
                    userRankMap[member.uid] = competition.rank
                }
            }
        }
    }

    /**
     * Only the panel pop-up event is acted on. It sends an INFO_BAR click to the provider's battle
     * event and does nothing when the provider returns null.
     */
    override fun onReceiveJsEvent(event: DataEvent) {
        Logger26.debug(TAG, "onReceiveJsEvent:" + event.eventName)
        if(event.eventName == "pop_up_take_the_stage_management_panel_event"){
            battleEventProvider.invoke()?.onClick(FloatingWidgetEvent.INFO_BAR.value)
        }
    }
}
