/*
 * Loads a streak invite template for a sub id and returns it as a Pair, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate

internal class SharePackageBuilderCoroutine {
    suspend operator fun invoke(subId: String): Pair<*, *> {
        TraceLogger.begin("ShareStreakUtil@bf84.buildSharePackage\$sharePackageBuilder\$1")
        val result = StreakInviteTemplateLoader.load(subId, null)
        // anything that is not a pair is wrapped as (null, template)
        val pair = result as? Pair<*, *> ?: null to result as? BaseTemplate
        TraceLogger.end("ShareStreakUtil@bf84.buildSharePackage\$sharePackageBuilder\$1")
        return pair
    }
}
