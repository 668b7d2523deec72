/*
 * Opens the //aweme/detail route for one video, under the action name takoOpenExperienceVideo. It
 * stops without navigating when aweme_id is missing, is not a string, or formats to null. Card
 * item extras are parsed on a best-effort basis, and the message UUID and trace values come from
 * the template context's abilities; any missing value is sent as an empty string.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class TakoOpenExperienceVideoAction : ActionHandler6 {

    override fun getName(): String = "takoOpenExperienceVideo"

    override fun handle(
        params: Map<String, Any>?,
        context: ActionContext2,
        extraParams: Map<String, Any>?,
        callback: ActionCallback3
    ) {
        val awemeId = params?.get("aweme_id") as? String ?: return
        val formatAwemeId = context.formatText(awemeId) ?: return
        val awemeRankKey = params["aweme_rank"] as? String
        // Calling toString on a null value yields the text "null", so a missing aweme_rank key or
        // prop still sends card_rank.
        val awemeRank = awemeRankKey?.let { context.getProp(it) }.toString()
        val cardItemExt = LinkedHashMap<String, Any?>()
        val parseCardItemExt = {
            cardItemExt.putAll(ActionParamsParser.parseCardItemExtParams(context, params))
        }
        // A parse failure is ignored; putAll never runs in that case, so the map stays empty and
        // the extras below become empty strings.
        try {
            // 非必选
            parseCardItemExt()
        } catch (e: Exception) {
        }
        val cardAbility = AbilityResolver.getAbility(context.templateContext, TakoCardAbility::class.java, null)
        val messageUUID = cardAbility?.message?.uuid
        val takoContextAbility = AbilityResolver.getAbility(context.templateContext, ITakoContextAbility::class.java, null)
        val traceParams = takoContextAbility?.commonParams

        val route = SmartRouter.buildRoute(context.view.context, "//aweme/detail")
        route.withParam("id", formatAwemeId)
        route.withParam("enter_from", traceParams?.get("enter_from") ?: "")
        route.withParam("enter_method", traceParams?.get("enter_method") ?: "")
        route.withParam("process_id", traceParams?.get("process_id") ?: "")
        route.withParam("message_id", messageUUID ?: "")
        route.withParam("situation", "review")
        route.withParam("item_unique_id", cardItemExt["item_unique_id"] as String? ?: "")
        route.withParam("situation", cardItemExt["situation"] as String? ?: "")
        route.withParam("page", cardItemExt["page"] as String? ?: "")
        route.withParam("card_rank", awemeRank)
        route.open()
    }
}
