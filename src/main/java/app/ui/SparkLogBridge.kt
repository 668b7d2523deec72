/*
 * Passes issue messages to an ISparkHostApi looked up on each call, and drops them when none is
 * found.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi

class SparkLogBridge : AbstractIssueLogger() {
    override fun onIssue(message: String, level: IssueLevel) {
        val spark = pluggableSpi(ISparkHostApi::class.java)
        // Every level maps to the same log call, so the level is not passed on.
        when (level) {
            IssueLevel.Info -> spark?.log(message)
            IssueLevel.Warn -> spark?.log(message)
            IssueLevel.Error -> spark?.log(message)
        }
    }
}
