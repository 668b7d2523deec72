/*
 * Holds streak share options fixed at construction. When invoked with an activity and share text,
 * it passes everything to StreakShareHelper to build the Int and SharePayload pair, between trace
 * markers.
 */
package app.ui

import android.app.Activity

internal class ShareStreakCoroutine(
    private val optionFlag: Boolean?,
    private val recordData: StreakPanelOpenRecordData,
    private val shareFlag: Boolean,
    private val extra: String
) {
    suspend operator fun invoke(activity: Activity?, shareText: String?): Pair<Int, SharePayload> {
        TraceLogger.begin("ShareStreakUtil@bf84.shareStreak\$1")
        val result = StreakShareHelper.buildStreakShareResult(activity, shareText, optionFlag, recordData, shareFlag, extra)
        TraceLogger.end("ShareStreakUtil@bf84.shareStreak\$1")
        return result
    }
}
