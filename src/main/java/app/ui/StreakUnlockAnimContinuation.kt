/*
 * Decides whether a full unlock animation is recorded for a streak after a command message, and
 * returns true only when it records one. execute logs the trigger, then requires the
 * enableUnlockAnim config, a status change into ACTIVE from oldStreakData to streakData (both
 * computed with isOpposite = true), a positive level, and a streak count listed in
 * fakeMilestoneLevelArray. On success it writes the unlock to local ext through
 * StreakLocalExtHelper. Every branch logs a result, and the whole run is bracketed by TraceLogger
 * begin and end calls with the same label.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper

/**
 * Continuation for StreakUnlockAnimTrigger.onReceiveCmdMsg lambda$3 — handles unlock animation.
 */
class StreakUnlockAnimContinuation(
    private val streakData: StreakData,
    private val cmd: StreakCmd,
    private val actionType: StreakActionType,
    private val unlockAnimHelper: StreakUnlockAnimTrigger,
    private val convId: String,
    private val oldStreakData: StreakData?,
) {

    fun execute(): Boolean {
        TraceLogger.begin("StreakUnlockAnimTrigger@8fc0.onReceiveCmdMsg\$3")
        // A null serverMsgId is replaced by a fixed fallback string, so the trigger event always
        // carries a unique id.
        StreakTriggerLogger.logTriggerEvent(
            uniqueId = streakData.serverMsgId ?: "default_uniqueId_value",
            triggerName = StreakAnimationType.FULL_ANIMATION.toString(),
            cmd = cmd,
            actionType = actionType,
            convId = streakData.convId
        )
        val flag = if (!StreakConfig.getConfig().enableUnlockAnim) {
            StreakTriggerLogger.logResult(
                triggerName = streakData?.serverMsgId,
                convId = streakData?.convId,
                result = "enableUnlockAnim=false"
            )
            false
        } else {
            // A null oldStreakData gives a null old status, which counts as not ACTIVE. So null
            // old data with ACTIVE new data passes, while ACTIVE followed by ACTIVE is rejected.
            val oldStreakStatus = oldStreakData?.let {
                ConversationTypeUtil.getStreakStatus(it, isOpposite = true)
            }
            val newStreakStatus = streakData?.let {
                ConversationTypeUtil.getStreakStatus(it, isOpposite = true)
            }
            if (oldStreakStatus != StreakStatus.ACTIVE && newStreakStatus == StreakStatus.ACTIVE) {
                val level = streakData.level
                // A null level and any value of 0 or below are rejected alike.
                if (level == null || level <= 0) {
                    StreakLogger.logError("StreakTriggers: triggerUnlockAnimationWithoutStreakLevel: not hit milestone exp")
                    StreakTriggerLogger.logResult(
                        triggerName = streakData?.serverMsgId,
                        convId = streakData?.convId,
                        result = "triggerUnlockAnimationWithoutStreakLevel: not hit milestone exp"
                    )
                    false
                } else {
                    val newStreak = streakData.streak
                    val levelArray = StreakMilestoneConfig.getConfig().fakeMilestoneLevelArray
                    // Only exact membership counts. If the array held 3 and 7, a streak of 7 would
                    // pass and a streak of 8 would be rejected.
                    if (!levelArray.contains(newStreak)) {
                        StreakLogger.logError("StreakTriggers: triggerUnlockAnimationWithoutStreakLevel: no fake milestone level matches")
                        StreakTriggerLogger.logResult(
                            triggerName = streakData?.serverMsgId,
                            convId = streakData?.convId,
                            result = "triggerUnlockAnimationWithoutStreakLevel: no fake milestone level matches"
                        )
                        false
                    } else {
                        StreakLogger.logDebugError("StreakTriggers: triggerUnlockAnimationWithoutStreakLevel: convId=${convId}")
                        // The record uses the constructor's convId, while the log calls read
                        // streakData.convId.
                        StreakLocalExtHelper.updateLocalExt { ext ->
                            ext.recordUnlockAnim(streakData, newStreak, convId)
                        }
                        StreakTriggerLogger.logResult(
                            triggerName = streakData?.serverMsgId,
                            convId = streakData?.convId,
                            result = "triggerUnlockAnim success"
                        )
                        true
                    }
                }
            } else {
                StreakLogger.logError("StreakTriggers: triggerUnlockAnimationWithoutStreakLevel: streak status is not expected, oldStreakStatus=$oldStreakStatus newStreakStatus=$newStreakStatus")
                StreakTriggerLogger.logResult(
                    triggerName = streakData?.serverMsgId,
                    convId = streakData?.convId,
                    result = "streak status is not expected, oldStreakStatus=$oldStreakStatus newStreakStatus=$newStreakStatus"
                )
                false
            }
        }
        // It pairs with the begin call above. The flag is computed first so that every branch
        // reaches this line before returning.
        TraceLogger.end("StreakUnlockAnimTrigger@8fc0.onReceiveCmdMsg\$3")
        return flag
    }
}
