/*
 * Builds the preload configuration for the service-plus opt-in scene. Log params, headers and data
 * params come from the constructor. The scene key and the enabled flag are fixed, and the step
 * flags are empty. responseData and the two schema providers are mutable and read only when a
 * strategy config is checked. For each config, preCheckKey picks either the industry-list path or
 * the opt-in-enable path. That choice drives both isPreloadEligible and the scheme rewrite in
 * applySchema.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pcs.infra.preloadengine.config.PreloadStrategyConfig
import webcast.api.sub.SMBOptInQualificationResponse

class ServicePlusOptInPreloadConfig(
    private val logParams: Map<String, String>,
    private val headers: Map<String, String>,
    private val dataParams: Map<String, Any>
) : PreloadConfigBase() {
    var responseData: SMBOptInQualificationResponse.ResponseData? = null
    /**
     * The lambdas produce the schema when applySchema runs, not when this object is built. Their
     * default returns an empty string, which leaves the scheme untouched.
     */
    var optInSchema: () -> String = { EMPTY_STRING }
    private val enabled = true
    var industryListSchema: () -> String = { EMPTY_STRING }
    private val stepFlags = mapOf<String, Boolean>()
    private val sceneKey = KEY_PRELOAD_SCENE

    override fun getLogParam(): Map<String, String> {
        return logParams
    }

    override fun getDataParams(): Map<String, Any> {
        return dataParams
    }

    override fun getHeaders(): Map<String, String> {
        return headers
    }

    override fun getSceneKey(): String {
        return sceneKey
    }

    override fun isEnabled() = enabled

    override fun getStepFlags(): Map<String, Boolean> {
        return stepFlags
    }

    override fun applySchema(config: PreloadStrategyConfig) {
        val schema = when (config.preCheckKey) {
            KEY_PRELOAD_INDUSTRY_LIST -> industryListSchema()
            KEY_PRELOAD_OPT_IN_ENABLE -> optInSchema()
            else -> EMPTY_STRING
        }

        // An empty schema, which includes every unknown preCheckKey, leaves the config's scheme as
        // it was and logs nothing.
        if (schema.isNotEmpty()) {
            val finalSchema = UriHelper.normalizeUri(schema)
            // If preloadAction is null, no scheme is set, but the log line below still runs.
            config.preloadAction?.scheme = finalSchema
            log(TAG, "roma schema=$schema \n --final schema = $finalSchema")
        }
    }

    companion object {
        private const val KEY_PRELOAD_INDUSTRY_LIST = "preload_industry_list"
        private const val KEY_PRELOAD_OPT_IN_ENABLE = "preload_service_opt_in_enable"
        private const val KEY_PRELOAD_SCENE = "live_pcs_service_plus_opt_in"
        private const val EMPTY_STRING = ""
        private const val TAG = "ServicePlusOptInPreloadScene"
    }

    override fun isPreloadEligible(config: PreloadStrategyConfig): Boolean {
        // With no responseData, or a qualification that is not true, nothing is eligible.
        // Otherwise the two keys exclude each other. Industry-list preload runs only while
        // hasValidatedIndustryLabel is not true (false or null), and opt-in-enable runs only once
        // it is true. For example, a null label allows only the industry list. Other keys defer to
        // the base class.
        return responseData?.qualification == true && HostSettingChecker.isEnabled() && when (config.preCheckKey) {
            KEY_PRELOAD_INDUSTRY_LIST -> responseData?.hasValidatedIndustryLabel != true
            KEY_PRELOAD_OPT_IN_ENABLE -> responseData?.hasValidatedIndustryLabel == true
            else -> super.isPreloadEligible(config)
        }
    }
}
