/*
 * Removes the StreakLocalExtHelper local extension entries that equal animKey, with the removal
 * wrapped in trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper

internal class StreakUnlockAnimRemover(private val animKey: String) {
    fun run() {
        TraceLogger.begin("StreakUnlockAnimTrigger@8fc0.removeUnlockAnim$1")
        val helper = StreakLocalExtHelper
        val key = animKey
        helper.removeLocalExt { it == key }
        TraceLogger.end("StreakUnlockAnimTrigger@8fc0.removeUnlockAnim$1")
    }
}
