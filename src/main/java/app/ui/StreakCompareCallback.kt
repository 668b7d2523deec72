package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.UserStreakInfo
import com.ss.android.ugc.aweme.im.streak.impl.datasource.StreakServerDataSource
import kotlin.jvm.internal.AFwS272S0000000_33
import kotlin.jvm.internal.AwS271S0000000_33
import kotlin.jvm.internal.AwS78S1000000_33
import org.json.JSONObject
import java.util.Collections
import java.util.Locale

class StreakCompareCallback(
    val conversationId: String,
    val localStreak: StreakData?,
    val scene: String,
    val dataSource: StreakServerDataSource,
) : NetworkCallback<StreakSyncResponse> {

    override fun onFailure(call: ApiCall<StreakSyncResponse>, t: Throwable) {
        StreakLogger.logError(
            "StreakServerDataSource triggerStreakCompare convId: " + conversationId + " checkStreakInfo failed: " + t
        )
    }

    override fun onResponse(
        call: ApiCall<StreakSyncResponse>,
        response: ApiResponse<StreakSyncResponse>,
    ) {
        val body = runCatching { response.body }.getOrNull() ?: return
        val logId = response.raw.headers?.takeIf { it.isNotEmpty() }?.let { headers ->
            // Value of the first header named "x-tt-logid" (names compared lowercased), or "" if none matches
            var found: String? = ""
            for (h in headers) {
                if ("x-tt-logid".lowercase(Locale.ROOT) == h.name.lowercase(Locale.ROOT)) {
                    found = h.value
                    break
                }
            }
            found
        }
        if (logId != null) {
            StreakLogger.logDebugError(
                "StreakServerDataSource triggerStreakCompare convId: x-tt-logid: $logId"
            )
        }
        val shouldUpdate = body.should_update_client_streak ?: false
        val serverRspTs = body.timestamp_millis ?: 0L
        val serverResponseStreakData = body.streak_value
        if (serverResponseStreakData != null) {
            ServiceLocator.ensureInitialized()
            val params = JSONObject()
            params.put("conversation_id", serverResponseStreakData.conversation_id)
            params.put("local_streak_counter", localStreak?.streak ?: 0)
            params.put("remote_streak_counter", serverResponseStreakData.streak_counter)
            params.put("local_streak_active_before", localStreak?.activeBefore ?: 0L)
            params.put("remote_streak_active_before", serverResponseStreakData.active_before)
            params.put("local_streak_end_at", localStreak?.endAt ?: 0L)
            params.put("remote_streak_end_at", serverResponseStreakData.end_at)
            params.put("local_streak_level", localStreak?.level ?: 0)
            params.put("remote_streak_level", serverResponseStreakData.streak_level)
            params.put("local_streak_remain_restore_count", localStreak?.remainRestoreCnt ?: 0)
            params.put("remote_streak_remain_restore_count", serverResponseStreakData.remain_restore_cnt)
            params.put("local_streak_create_time", localStreak?.createTime ?: 0L)
            params.put("remote_streak_create_time", serverRspTs)
            params.put("log_id", logId)
            params.put("should_update_client_streak", if (shouldUpdate) 1 else 0)
            params.put("conversation_type", localStreak?.convType ?: 0)
            params.put("scene", scene)
            EventReporter.onEvent("streak_data_compensation_result", params)
        }
        if (shouldUpdate && serverRspTs > 0L) {
            val streakValue = body.streak_value
            if (streakValue != null) {
                val timestamp = body.timestamp_millis ?: System.currentTimeMillis()
                val externalStreakData = StreakData(
                    streakValue.conversation_type,
                    conversationId,
                    "",
                    streakValue.streak_timezone,
                    streakValue.active_start ?: 0L,
                    streakValue.active_before ?: 0L,
                    streakValue.end_at ?: 0L,
                    streakValue.remind_at ?: 0L,
                    streakValue.streak_counter ?: 0,
                    if (streakValue.users != null) {
                        (streakValue.users ?: emptyList()).map {
                            UserStreakInfo(
                                it.uid ?: 0L,
                                it.timestamp ?: 0L,
                            )
                        }.toList()
                    } else {
                        emptyList()
                    },
                    streakValue.restorable_before ?: 0L,
                    streakValue.remain_restore_cnt ?: 0,
                    streakValue.total_restore_cnt_this_window ?: 0,
                    -1,
                    streakValue.streak_level ?: 0,
                    streakValue.day_begin_list,
                    timestamp,
                    logId,
                    "",
                    "",
                    null,
                    "",
                )
                val trigger = StreakCmdCompensationTriggerHolder.instance
                val triggerSource = trigger.dataSource
                synchronized(trigger.lock) {
                    var currentLocal: StreakData? = StreakServiceProvider.get().getStreakData(conversationId, false)
                    // A local record matching the trigger's placeholder counts as no local data
                    if (currentLocal != null &&
                        currentLocal.uuid == trigger.placeholderData.uuid &&
                        currentLocal.serverMsgId == trigger.placeholderData.serverMsgId
                    ) {
                        currentLocal = null
                    }
                    // Only apply the server data if the local data is still what was compared
                    if (localStreak != currentLocal) {
                        return
                    }
                    if (!RejectCmdSetting.rejectValues.contains(
                            SettingsManager.getInstance().getIntValue(31744, 0, "tt_im_streak_reject_cmd_msg", false)
                        )
                    ) {
                        val updateList = Collections.singletonList(externalStreakData)
                        val convType = externalStreakData.convType
                        if (convType == ChatTypeConstants.groupChatType) {
                            val curUserId = ServiceLocator.accountService().curUserId
                            val userId = curUserId ?: ""
                            StreakDataConverter.applyEach(updateList, AwS78S1000000_33(triggerSource, userId, 14))
                        } else if (convType == ChatTypeConstants.oneToOneChatType) {
                            StreakDataConverter.applyEach(updateList, AFwS272S0000000_33.`get$arr$`(227))
                            StreakDataConverter.applyEach(updateList, AwS271S0000000_33(triggerSource, 3))
                        }
                        triggerSource.localStore.saveStreakData(updateList)
                        StreakChangeRecorder.recordUpdate(
                            conversationId,
                            StreakUpdateReason.StreakCmdUpdate,
                            localStreak,
                            externalStreakData,
                        )
                        StreakLogger.logDebugError("StreakCmdCompensationTrigger tryUpdateLocalStreakData Update success")
                        return
                    }
                    StreakLogger.logDebugError(
                        "StreakCmdCompensationTrigger tryUpdateLocalStreakData rejectDataFromCompensation"
                    )
                }
            }
        }
    }
}
