/*
 * Reports a click on a generate button, then runs the follow-up action. The event is built from
 * the Aweme and the custom info. The action runs directly, unless the first AI template has images
 * and is not locked; then it runs through a TakoServiceDelegate dialog.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAICustomInfo
import kotlin.jvm.internal.AwS378S0200000_19
import kotlin.jvm.internal.AwS581S0100000_19

class TakoAiGenerateAction(@JvmField val aweme: Aweme?, @JvmField val info: TakoAICustomInfo?) :
    ThreeArgCallback, FunctionMarker {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val params = p1 as VideoItemParams?;
        val businessType = "homepage_hot_tikbot"
        val businessSubType = "bottom_button_generate"
        val from = aweme?.aid ?: ""
        // When aweme is null, the nullable Int is stringified as the text "null", not an empty
        // string.
        val fromSubType = (aweme?.awemeType).toString()
        // The impression id prefers the aweme's logPb value, then the info's, and is empty when
        // both are absent.
        val fromResourceType = aweme?.logPbBean?.imprId ?: info?.imprId ?: ""
        TikbotMobReporter.mobTikbotEntranceClick(
            businessType,
            businessSubType,
            from,
            fromSubType,
            null,
            fromResourceType,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        val action = AwS378S0200000_19(this, params, 186)
        val template =
            info?.aiTemplates?.let { ListUtils17.first(it) }
        // The dialog path needs a first template with a positive imgCnt that is not locked;
        // anything else runs the action immediately.
        if (template != null && (template?.imgCnt ?: 0) > 0 && !(template?.isLocked()
                ?: false)
        ) {
            val ct = ActivityStack2.current()
            val ctx = ct?.hostContext
            val activity = ctx?.let { TuxDialogHelper.findActivity(it) }
            // If no current page, host context or activity can be resolved, the dialog is skipped
            // and the action runs directly.
            if (ct == null || ctx == null || activity == null) {
                action.invoke(null)
            } else {
                val cnt = template?.imgCnt ?: 1
                TakoServiceDelegate.showDialog(cnt, activity, AwS581S0100000_19(action, 838));
            }
        } else {
            action.invoke(null)
        }
        return CoroutineResult(null);
    }

}
