/*
 * Reads the competition service's take-stage state to classify the current phase and to build
 * string parameter maps for take-stage analytics events. getClickPeriod and isInPerformance derive
 * the phase from the competition status plus the final-call flag, and the first entry of
 * performSequence is treated as the current performer. Each log method fills a fresh map, usually
 * adds the time setting through putTimeSetting, and sends it through either
 * PkTrackingUtil.sendTrackEvent or a LiveEventFactory event. logSwitchSuccess also updates shared
 * state: it copies performSequence into takeStageTrackingModel.performUids, so the next call
 * compares against that copy.
 */
package app.ui

object TakeStageConfigProvider {
    /**
     * Maps status to step: START with a true final-call flag gives FINAL_CALL, START otherwise
     * gives PERFORMANCE, DRAW or PUNISH give VICTORY_LAP, and any other status gives null.
     */
    fun getClickPeriod(): VictoryLapStep? {
        return when (LiveInteractServices.getCompetitionService().getCompetitionStatus(false)) {
            CompetitionStatus.START -> {
                val isFinalCall = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageModel?.isFinalCall
                if (NullableBooleans.isTrue(isFinalCall)) VictoryLapStep.FINAL_CALL else VictoryLapStep.PERFORMANCE
            }
            CompetitionStatus.DRAW, CompetitionStatus.PUNISH -> VictoryLapStep.VICTORY_LAP
            else -> null
        }
    }

    /**
     * True only for START without a true final-call flag, the same case that getClickPeriod maps
     * to PERFORMANCE.
     */
    fun isInPerformance(): Boolean {
        return when (LiveInteractServices.getCompetitionService().getCompetitionStatus(false)) {
            CompetitionStatus.START -> {
                val isFinalCall = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageModel?.isFinalCall
                !NullableBooleans.isTrue(isFinalCall)
            }
            else -> false
        }
    }

    /**
     * Returns the first uid of performSequence, or 0 when the competition model, the take-stage
     * model or the sequence is missing, and also when getOrNull yields null for index 0.
     */
    fun getFirstPerformerUid(): Long {
        val uids = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageModel?.performSequence ?: return 0L
        return BaseProperty2.getOrNull(0, uids) ?: 0L
    }

    /**
     * 接棒时间
     */
    fun putTimeSetting(
        extraParams: MutableMap<String, String>,
        isAudience: Boolean
    ) {
        // Writes the audience or host duration as a string, overwriting any earlier time_setting
        // entry in the map.
        extraParams["time_setting"] = CoHostStageDuration.durationFor(isAudience).toString()
    }

    /**
     * 公共参数
     */
    fun fillCommonParams(params: MutableMap<String, String>) {
        // The sub-match flag is filled with false before sub_match_type is fixed to take_stage.
        PkTrackingUtil.fillSubMatchFlag(params, false)
        params["sub_match_type"] = "take_stage"
        params["anchor_id"] = BattleReporter.getAnchorId().toString()

        val uids = LiveInteractServices.getMultiHostService().listLinkedUsers(true).map { it.uid }
        // The value is the Kotlin List toString form, for example "[11, 22]", not a JSON array.
        params["uid_list"] = uids.toString()

        val invitees = LiveInteractServices.getLiveMatchHelper().room.inviteeUsers
        params["invitee_list"] = RoomTracker.buildInviteeList(invitees)

        PkTrackingUtil.fillAnchorType(params)
    }

    fun logFinalCallPopupClick(selection: String) {
        val extraParams = mutableMapOf<String, String>().apply {
            val competition = LiveInteractServices.getCompetitionService().getCompetitionModel(false)
            // Uses an empty string when there is no competition model or no current competition
            // id.
            this["pk_id"] = competition?.currentCompetitionId?.toString() ?: ""

            val firstPerformerId = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageModel?.performSequence?.let { l ->
                BaseProperty2.getOrNull(0, l)
            } ?: 0L
            // Gives 1 when the first performer is the owner, e.g. sequence [42, 7] with owner 42
            // gives 1; a missing sequence yields 0, which matches only an owner id of 0.
            val isCurrentPerformer = if (firstPerformerId == CohostUtils2.getOwnerUserId()) 1 else 0
            this["is_current_performer"] = isCurrentPerformer.toString()

            this["selection"] = selection
            // Every caller in this object passes false, so these events always record the
            // non-audience duration.
            putTimeSetting(this, false)
        }
        PkTrackingUtil.sendTrackEvent(
            12,
            PkTrackingUtil.INSTANCE,
            "livesdk_takestage_final_call_popup_click",
            extraParams,
            false
        )
    }

    fun logManagementPanelShow(clickArea: String) {
        val extraParams = mutableMapOf<String, String>().apply {
            val competition = LiveInteractServices.getCompetitionService().getCompetitionModel(false)
            this["pk_id"] = competition?.currentCompetitionId?.toString() ?: ""

            // Any clickArea other than the info-bar value is reported as the switch icon, so
            // unknown areas are counted as SWITCH_ICON.
            this["click_area"] = if (IconKey2.INFO_BAR.value == clickArea) {
                IconKey2.INFO_BAR.value
            } else {
                IconKey2.SWITCH_ICON.value
            }

            val clickPeriod = getClickPeriod()
            // click_period is left out when getClickPeriod returns null, i.e. for statuses other
            // than START, DRAW and PUNISH.
            if (clickPeriod != null) {
                this["click_period"] = clickPeriod.value
            }
            // Performer fields are added only when the step reports isPerformance true; otherwise
            // is_performer is "0" and performer_anchor_id is absent.
            val isInPerformance = NullableBooleans.isTrue(clickPeriod?.isPerformance)
            if (isInPerformance) {
                val performerUid = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageModel?.performSequence?.let { l ->
                    BaseProperty2.getOrNull(0, l)
                } ?: 0L
                this["is_performer"] = (if (performerUid == CohostUtils2.getOwnerUserId()) 1 else 0).toString()
                this["performer_anchor_id"] = performerUid.toString()
            } else {
                this["is_performer"] = "0"
            }
            putTimeSetting(this, false)
        }
        PkTrackingUtil.sendTrackEvent(
            12,
            PkTrackingUtil.INSTANCE,
            "livesdk_takestage_management_panel_show",
            extraParams,
            false
        )
    }

    fun logSwitchSuccess(switchByUser: Boolean, isInitiator: Boolean) {
        val extraParams = mutableMapOf<String, String>().apply {
            val competition = LiveInteractServices.getCompetitionService().getCompetitionModel(false)
            this["pk_id"] = competition?.currentCompetitionId?.toString() ?: ""

            // The previous list is the copy saved at the end of the last logged switch, while the
            // new list is the live performSequence.
            val previousPerformUidList = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageTrackingModel?.performUids
            val newPerformerUidList = LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageModel?.performSequence
            Logger26.log("TakeStageTrackingUtil", "logSwitchSuccess, previousPerformUidList=$previousPerformUidList, newPerformerUidList=$newPerformerUidList")
            // An unchanged order sends nothing and leaves performUids as it was, so repeated
            // notices for the same order are not logged twice.
            if (HostsListComparator.isSameSequence(previousPerformUidList, newPerformerUidList)) {
                Logger26.log("TakeStageTrackingUtil", "logSwitchSuccess, return by listIsSameWithSequence, previousPerformUidList=$previousPerformUidList")
                return@apply
            }

            val competition2 = LiveInteractServices.getCompetitionService().getCompetitionModel(false)
            // A missing host list or fewer than two linked hosts also skips both the event and the
            // saving of the sequence.
            if (competition2?.linkedHostList == null || (competition2?.linkedHostList?.size ?: 0) <= 1) {
                Logger26.log("TakeStageTrackingUtil", "logSwitchSuccess, return by linkedHostList <= 1")
                return@apply
            }

            val previousPerformerId = previousPerformUidList?.let { l ->
                BaseProperty2.getOrNull(0, l)
            } ?: 0L
            val currentPerformerId = newPerformerUidList?.let { l ->
                BaseProperty2.getOrNull(0, l)
            } ?: 0L

            // A user switch takes precedence; otherwise the same first performer means someone
            // else left and a different one means the performer left, e.g. [5, 8] to [5] gives
            // OTHERS_QUIT and [5, 8] to [8] gives PERFORMER_QUIT.
            val switchReason = if (switchByUser) {
                SwitchReason.SWITCH.value
            } else if (previousPerformerId == currentPerformerId) {
                SwitchReason.OTHERS_QUIT.value
            } else {
                SwitchReason.PERFORMER_QUIT.value
            }
            this["switch_reason"] = switchReason
            val initiatorFlag = if (isInitiator) 1 else 0
            this["is_initiator"] = initiatorFlag.toString()
            // is_performer and performer_anchor_id describe the previous performer, while the
            // current one goes into current_performer_id.
            this["is_performer"] = (if (previousPerformerId == CohostUtils2.getOwnerUserId()) 1 else 0).toString()
            this["performer_anchor_id"] = previousPerformerId.toString()

            val isPreviousFlag = if (previousPerformerId == CohostUtils2.getOwnerUserId()) 1 else 0
            val isCurrentFlag = if (currentPerformerId == CohostUtils2.getOwnerUserId()) 1 else 0
            this["is_previous_performer"] = isPreviousFlag.toString()
            this["is_current_performer"] = isCurrentFlag.toString()
            this["current_performer_id"] = currentPerformerId.toString()

            putTimeSetting(this, false)
            // Sends the map under construction from inside apply, so the early returns above skip
            // both this event and the monitor.
            PkTrackingUtil.sendTrackEvent(
                12,
                PkTrackingUtil.INSTANCE,
                "livesdk_connection_switch_success",
                this,
                false
            )
            // The monitor reads its flags back from the map just filled, so those keys must be set
            // before this block; the host counts are the sizes of the two sequences, or 0 when a
            // sequence is absent.
            AnchorTakeStageMonitor().also { monitor ->
                val isPerformerInt = CohostUtils2.parseIntSafe(get("is_previous_performer"))
                val isCurrentPerformerInt = CohostUtils2.parseIntSafe(get("is_current_performer"))
                val is_initiatorInt = CohostUtils2.parseIntSafe(get("is_initiator"))
                val previous_host_count = previousPerformUidList?.size ?: 0
                val current_host_count = newPerformerUidList?.size ?: 0
                monitor.addParam(switchReason, "switch_reason", true)
                monitor.addParam(isPerformerInt, "is_previous_performer", true)
                monitor.addParam(isCurrentPerformerInt, "is_current_performer", true)
                monitor.addParam(is_initiatorInt, "is_initiator", true)
                monitor.addParam(previous_host_count, "previous_host_count", true)
                monitor.addParam(current_host_count, "current_host_count", true)
                MonitorEventBuilder.putParam(monitor.params, "current_performer_id", currentPerformerId, true)
                monitor.setAction("performance_order_changed")
            }

            // Remember the current sequence as the previous one for the next switch
            LiveInteractServices.getCompetitionService().getCompetitionModel(false)?.takeStageTrackingModel?.let { trackingModel ->
                trackingModel.performUids = trackingModel.competitionModel.takeStageModel.performSequence
            }
        }
    }

    /**
     * Unlike the take-stage events, this one and logTimeSetting are built through LiveEventFactory
     * with channel globals and the common params, and they carry no time_setting entry.
     */
    fun logTimeSettingEntrance(actionType: String) {
        val extraParams = mutableMapOf<String, String>().apply {
            this["action_type"] = actionType
            fillCommonParams(this)
        }
        val event = LiveEventFactory.createEvent("livesdk_pk_mode_time_setting_entrance")
        event.setChannelGlobals()
        event.putAllParams(extraParams)
        event.eventLogger()
    }

    fun logTimeSetting(actionType: String) {
        val extraParams = mutableMapOf<String, String>().apply {
            this["action_type"] = actionType
            fillCommonParams(this)
            // setting_result is the time setting option's value at the moment of logging, in
            // string form.
            this["setting_result"] = SettingsHolder9.timeSettingOption.currentValue().toString()
        }
        val event = LiveEventFactory.createEvent("livesdk_pk_mode_time_setting")
        event.setChannelGlobals()
        event.putAllParams(extraParams)
        event.eventLogger()
    }
}
