/*
 * Builtin strategy that turns system API context into report or fuse actions. match first tries
 * the local intercept rules, which apply only to contact-related calls by a non-personal account.
 * It then falls through to the guard rule, which returns the common report unless sampling rules
 * the call out. config declares the actions that match can name, and guardArray supplies their
 * report fields.
 */
package app.ui

import android.Manifest
import com.bytedance.pns.engine.builtin.StrategyProtocol
import com.bytedance.pumbaa.aspect.apicalling.systemapi.SystemApiServiceImpl
import org.json.JSONArray

object SystemApiLocalStrategy : StrategyProtocol {
    /**
     * Matches only when is_personal_account holds Boolean false; a missing key, null, true or any
     * non-Boolean value leaves a trace and yields null.
     */
    fun contactFuseActions(request: StrategyRequest): BuiltinStrategyActionConfig? {
        return if (request.contextInfo()
                .query("is_personal_account")?.value?.let { (it as? Boolean) == false } == true
        ) {
            // Names the fuse action and the fuse report action declared in config().
            BuiltinStrategyActionConfig(
                true, listOf(
                    ReportKeys.fuseAction,
                    "system_api_fuse_report"
                ), emptyList(), emptyList()
            )
        } else {
            StrategyTracer.appendTrace(request, "builtin", "system_api_local:contact_is_personal_or_null_return_null")
            null
        }
    }

    override fun match(request: StrategyRequest): BuiltinStrategyActionConfig? {
        val config = SystemApiServiceImpl.config

        // If both intercept paths miss, control falls through to the guard check instead of
        // returning.
        if (config?.enableLocalInterceptStrategy == true) {
            val apiId = request.contextInfo()
                .query("api_id")?.value as? Int
            if (apiId == 10107) {  // contacts api
                contactFuseActions(request)?.let {
                    StrategyTracer.appendTrace(request, "builtin", "system_api_local:contact_fuse_return_actions")
                    return it
                }
            }
            // apiId may be null here when api_id is missing or not an Int; the permission check
            // then decides whether the contact fuse applies.
            if (ReportKeys.fuseErrorCodes.contains(apiId)) {
                val permissionArray: Array<String>? =
                    request.contextInfo().query("permission")?.value as? Array<String>
                if (permissionArray != null && permissionArray.indexOf(Manifest.permission.READ_CONTACTS) >= 0) {
                    contactFuseActions(request)?.let {
                        StrategyTracer.appendTrace(request, "builtin", "system_api_local:contact_fuse_return_actions")
                        return it
                    }
                }
            }
        }

        if (config?.enableLocalGuardStrategy == true) {
            val originApiId = request.contextInfo().query("origin_api_id")?.value
            if (originApiId is Int) {
                // Only a sampled-out API returns null. A non-Int origin id, or one that needs no
                // sampling, still gets the common report; for example, origin id 5 with needSample
                // false reports.
                if (config.needSample(originApiId)) {
                    if (!config.isSampled(originApiId)) {
                        StrategyTracer.appendTrace(request, "builtin", "system_api_local:guard_not_hit_sample_return_null")
                        return null
                    }
                }
            }

            StrategyTracer.appendTrace(request, "builtin", "system_api_local:guard_common_report_return_actions")
            return BuiltinStrategyActionConfig(true, listOf("system_api_common_report"), emptyList(), emptyList())
        }

        StrategyTracer.appendTrace(request, "builtin", "system_api_local:no_match_return_null")
        return null
    }

    override fun isEnabled() = true

    var guardArray: JSONArray? = null

    /**
     * guardArray is read on each call, so the report fields follow the last value set by
     * SystemApiConfigurator, and both report actions share it.
     */
    override fun config(): BuiltinNativeStrategyDefConfig {
        val ipesFuse = mapOf(
            ReportKeys.reportTypeKey to "fuse_system_api",
            ReportKeys.fieldsKey to guardArray,
            ReportKeys.additionalReportFieldsKey to ReportKeys.separatorKey
        )
        val ipesCommon = mapOf(
            ReportKeys.reportTypeKey to "system_api",
            ReportKeys.fieldsKey to guardArray,
            ReportKeys.additionalReportFieldsKey to ReportKeys.separatorKey
        )

        val actionConfigList = setOf(
            StrategyActionDefConfig(ReportKeys.fuseAction, ReportKeys.fuseAction, null),
            StrategyActionDefConfig("system_api_fuse_report", ReportKeys.reportActionType, ipesFuse),
            StrategyActionDefConfig("system_api_common_report", ReportKeys.reportActionType, ipesCommon)
        )

        return BuiltinNativeStrategyDefConfig(
            actionConfigList,
            "system_api_local_strategy",
            "1",
            true
        )
    }
}
