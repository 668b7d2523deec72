/*
 * Router governance action that, for a matching navigation, asks for query parameters to be added
 * rather than blocking it. Each intercept reloads the modifier settings and walks its rule list in
 * order. It stops at the first rule whose filters and target prefix match. That rule yields a
 * non-blocking result with its params and a summary of the request. The settings are reread on
 * every intercept call and every governanceModel read.
 */
package app.ui

import com.bytedance.pumbaa.hybrid.governance.api.BaseGovernanceModel
import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsSchemaModifierModel
import org.json.JSONObject

class SchemaModifyAction : GovernanceAction {
    override val action: ActionDescriptor
        get() = ActionDescriptor("SchemaModifyAction", Scene.ROUTER, Level.L2, 10010, 16)

    override val isReportOnly: Boolean
        get() = false

    override val rules: List<GovernanceRule>
        get() = listOf(GovernanceRule.SPARK)

    /**
     * Re-reads the settings on each access.
     */
    override val governanceModel: BaseGovernanceModel
        get() = loadModifierModel()

    override fun intercept(cm: ICallContext): ActionResult? {
        val modifier = loadModifierModel()
        val operandId: Any? = cm.getValue()
        if (operandId is IsolateContext) {
            val context = operandId
            // Disabled settings or an empty rule list return null, so the action adds nothing.
            if (!modifier.enable || !modifier.third.isNotEmpty()) {
                return null
            }
            val url = context.getUrl()
            // Rules compare data flow ids as strings.
            val dataFlowId = context.getDataFlowId().toString()
            for (model in modifier.third) {
                // A rule with a non-empty dataflowId applies only to that id, and a null or empty
                // one applies to all. Example: a rule with 42 and a context id of 42 goes on to
                // the next checks, while the same rule with id 7 is skipped.
                if (model.dataflowId != null && !model.dataflowId!!.isEmpty() && model.dataflowId != dataFlowId) {
                    continue
                }
                if (model.source != null && !model.source!!.isEmpty() && model.source != null) {
                    continue
                }
                if (!SchemaMatchUtils.isPrefixMatch(model.sourceUrl, null)) {
                    continue
                }
                // The first rule whose target prefix matches ends the loop, with or without
                // params.
                if (SchemaMatchUtils.isPrefixMatch(model.targetUrl, url)) {
                    if (model.params != null) {
                        val assistMap = JSONObject()
                        assistMap.put("scene", "schemaModify")
                        assistMap.put("blocked", 1)
                        assistMap.put("host", context.getUri().host)
                        assistMap.put("path", context.getUri().path)
                        assistMap.put("dataflowId", context.getDataFlowId())
                        val params: Any? = model.params!!.params
                        // A null params value becomes an empty map, so the detail always has
                        // add_params.
                        val paramsMap = if (params !== null) params else emptyMap<String, String>()
                        val action = ResultDetail(
                            WebRouterAction.WEB_ROUTER_SCHEME_MODIFY,
                            mutableMapOf<String, Any>("add_params" to paramsMap)
                        )
                        // Not blocked: the detail only modifies the navigation, and assistMap
                        // reports the request's host, path and data flow id.
                        val securityResult = SparkSecurityResult(false, null)
                        securityResult.action = action
                        return ActionResult(false, assistMap, null, securityResult)
                    }
                    // A matching rule without params returns null, and later rules are not tried.
                    return null
                }
            }
            return null
        }
        return null
    }

    companion object {
        /**
         * Reads pns_router_schema_modifier with SchemaMatchUtils.DEFAULT_SCHEMA_MODIFIER as the
         * fallback; if that still yields null, a default-constructed model is returned, so callers
         * never get null.
         */
        fun loadModifierModel(): PnsSchemaModifierModel {
            var modifier = SettingsCache.get(
                PnsSchemaModifierModel::class.java,
                "pns_router_schema_modifier",
                SchemaMatchUtils.DEFAULT_SCHEMA_MODIFIER
            ) as PnsSchemaModifierModel?
            if (modifier == null) {
                modifier = PnsSchemaModifierModel()
            }
            if (modifier.enable) {
                modifier.third.isEmpty()
            }
            return modifier
        }
    }
}
