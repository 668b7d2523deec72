/*
 * Parses a tap event's parameter map into typed fields. Each field is looked up by its
 * AnoleEventKey name and falls back to a default when the key is missing or holds another type.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel

data class Tap(val touchNumber: Int, val tapParams: Map<String, Any?>) : JsbEvent() {
    val crouterJumpModel: CRouterCoreModel?
    val enterFrom: Int
    val refer: String
    val tag: String
    val aiAgentConfig: AiAgentConfig?
    val adExtraData: Map<String, Any?>
    val reportClick: Boolean
    val cRouterEnable: Boolean
    val componentType: String
    val fixedTag: String
    val fixedRefer: String

    init {
        // Safe casts never throw, so a value of the wrong type counts as absent. For example,
        // ENTER_FROM mapped to "2" gives enterFrom -1, while 2 gives 2.
        crouterJumpModel = tapParams[AnoleEventKey.CROUTER_JUMP_MODEL.rName] as? CRouterCoreModel?
        enterFrom = tapParams[AnoleEventKey.ENTER_FROM.rName] as? Int ?: -1
        refer = tapParams[AnoleEventKey.REFER.rName] as? String ?: ""
        tag = tapParams[AnoleEventKey.TAG.rName] as? String ?: ""
        aiAgentConfig = tapParams[AnoleEventKey.AI_AGENT_CONFIG.rName] as? AiAgentConfig?
        adExtraData =
            tapParams[AnoleEventKey.AD_EXTRA_DATA.rName] as? Map<String, Any?> ?: emptyMap()
        // reportClick is true unless the map explicitly holds false.
        reportClick = tapParams[AnoleEventKey.REPORT_CLICK.rName] as? Boolean ?: true
        // cRouterEnable defaults the other way and is false unless the map explicitly holds true.
        cRouterEnable = tapParams[AnoleEventKey.C_ROUTER_ENABLE.rName] as? Boolean ?: false
        componentType = tapParams[AnoleEventKey.COMPONENT_TYPE.rName] as? String ?: ""
        fixedTag = tapParams[AnoleEventKey.FIXED_TAG.rName] as? String ?: ""
        fixedRefer = tapParams[AnoleEventKey.FIXED_REFER.rName] as? String ?: ""
    }
}
