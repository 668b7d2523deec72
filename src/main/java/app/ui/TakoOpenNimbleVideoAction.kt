/*
 * Opens the //aweme/detail route for a card's video list, under the action name
 * takoOpenNimbelVideo. It needs both a formattable aweme_id and at least one parsed video;
 * otherwise it returns without navigating. The parsed list is stored in
 * PendingTransition2.feedViewModel as a ListWrapper just before the route is built and opened.
 * Extras, message UUID and trace values are filled in as in the experience-video action, except
 * that page is always base and video_from marks the card source.
 */
package app.ui

import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class TakoOpenNimbleVideoAction : ActionHandler6 {

    override fun getName(): String {
        return "takoOpenNimbelVideo"
    }

    override fun handle(
        params: Map<String, Any>?,
        context: ActionContext2,
        extraParams: Map<String, Any>?,
        callback: ActionCallback3
    ) {
        val awemeId = params?.get("aweme_id") as? String ?: return
        val formatAwemeId = context.formatText(awemeId) ?: return
        val awemeRankKey = params["aweme_rank"] as? String
        // A missing rank key or prop becomes the text "null" through toString.
        val awemeRank = awemeRankKey?.let { context.getProp(it) }.toString()
        val awemeList = ArrayList<Aweme>()
        // 解析卡片中的视频列表
        val parseAwemeList = {
            awemeList.addAll(ActionParamsParser.parseAwemeList(context, params))
        }
        // Any parse exception is swallowed, which leaves the list empty, so the check below ends
        // the call.
        try {
            parseAwemeList()
        } catch (e: Exception) {
        }
        if (awemeList.isEmpty()) {
            return
        }
        val cardItemExt = LinkedHashMap<String, Any?>()
        val parseCardItemExt = {
            cardItemExt.putAll(ActionParamsParser.parseCardItemExtParams(context, params))
        }
        try {
            // 非必选
            parseCardItemExt()
        } catch (e: Exception) {
        }
        val cardAbility = AbilityResolver.getAbility(context.templateContext, TakoCardAbility::class.java, null)
        val messageUUID = cardAbility?.message?.uuid
        val takoContextAbility = AbilityResolver.getAbility(context.templateContext, ITakoContextAbility::class.java, null)
        val traceParams = takoContextAbility?.commonParams

        val c = context.view.context
        // Set before open(), so the list is already stored when open() runs.
        PendingTransition2.feedViewModel = ListWrapper(awemeList)
        val route = SmartRouter.buildRoute(c, "//aweme/detail")
        route.withParam("video_from", "from_card_nimble_video")
        route.withParam("id", formatAwemeId)
        route.withParam("enter_from", traceParams?.get("enter_from") ?: "")
        route.withParam("enter_method", traceParams?.get("enter_method") ?: "")
        route.withParam("process_id", traceParams?.get("process_id") ?: "")
        route.withParam("message_id", messageUUID ?: "")
        route.withParam("item_unique_id", cardItemExt["item_unique_id"] as String? ?: "")
        route.withParam("situation", cardItemExt["situation"] as String? ?: "")
        route.withParam("page", "base")
        route.withParam("card_rank", awemeRank)
        route.open()
    }
}
