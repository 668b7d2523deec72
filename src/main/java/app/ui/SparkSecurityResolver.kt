/*
 * Maps an action code to an ErrorDescriptor for a service interface name, first through the
 * built-in code table of that interface and, only when match is true, through dynamically
 * configured actions.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

object SparkSecurityResolver {

    @JvmStatic
    fun resolveAction(code: Int, iface: String, match: Boolean): ErrorDescriptor {
        val dynamicActions = ResultDetail.dynamicActions?.value
        val dynamicCodeActions = dynamicActions?.get(iface)

        val builtin = when (iface) {
            "SparkSecurityGeckoCDNWriteService" -> GeckoCdnWriteAction.codeMap[code]
            "SparkSecurityWebRouterService" -> WebRouterAction.codeMap[code]
            "SparkSecurityJSBService" -> JsbAction.codeMap[code]
            "SparkSecurityJSIService" -> JsiAction.codeMap[code]
            "SparkSecurityLynxService" -> LynxAction.codeMap[code]
            "SparkSecurityJSInjectionService" -> JsInjectionAction.codeMap[code]
            "SparkSecurityWebNavigationService" -> ErrorCategory5.codeMap[code]
            else -> null
        }
        return if (match) {
            // Dynamic entries are lists with the message at index 0 and the intercept flag at
            // index 1; a wrong type becomes null through the safe casts. Unknown interfaces or
            // codes yield ACTION_UNKNOWN.
            builtin ?: dynamicCodeActions?.get(code)?.let { list ->
                val message = ListProtector.get(list, 0) as? String
                val intercept = ListProtector.get(list, 1) as? Boolean
                ActionInfo2(code, message, intercept)
            } ?: RuleAction2.ACTION_UNKNOWN
        } else {
            builtin ?: RuleAction2.ACTION_UNKNOWN
        }
    }
}
