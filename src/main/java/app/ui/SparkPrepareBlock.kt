/*
 * Sets up Spark: registers plugins and the global handler, builds schema modifiers from settings,
 * installs an I18nConfig into SparkI18nManager, publishes flags through BFlagSet, and reports the
 * time taken. Many steps go through the optional ISparkHostApi and are skipped when it is absent.
 * The i18n config is set only by the first run that finds it null, under a lock on
 * SparkI18nManager. The flag reads fall back to defaults when a setting is null or reading it
 * fails.
 */
package app.ui

import android.app.Application
import android.content.Context
import com.bytedance.hybrid.spark.roma.RomaGeckoService
import com.bytedance.hybrid.spark.schema.SparkSchemaModifier
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.i18n.SparkI18nManager
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.experiment.SparkI18nxGlobalConfig
import com.ss.android.ugc.aweme.hybridkit.task.HybridKitConfigTask
import com.ss.android.ugc.aweme.settings.SparkWebViewOptimizeExperiment
import com.ss.android.ugc.aweme.settings.SparkWebViewSecurityLayerModel
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import org.json.JSONObject

class SparkPrepareBlock(val context: Context) : Function0<Unit> {
    override fun invoke() {
        // Start time for the duration reported in the last step.
        val start = System.currentTimeMillis()
        pluggableSpi(ISparkHostApi::class.java)?.onSparkPrepare()
        Spark.register(DefaultSparkPlugin())
        // SparkContextHelper is installed only while the handler is still DefaultSparkHandler.
        // Otherwise a debug build throws, and a release build logs the error and keeps the
        // existing handler.
        if (Spark.globalSparkHandler != DefaultSparkHandler) {
            if (SparkEnvironment.getInstance().debug) {
                throw IllegalStateException("Spark Exception: you have already registered one `GlobalSparkHandler`, please do not call `registerGlobalSparkPlugin` again.")
            }
            SparkLog.e(
                "Spark",
                "Spark Exception: you have already registered one `GlobalSparkHandler`, please do not call `registerGlobalSparkPlugin` again.",
                null
            )
        } else {
            Spark.globalSparkHandler = SparkContextHelper
        }
        val sparkHostApi = pluggableSpi(ISparkHostApi::class.java)
        // HostSparkPlugin is registered only when isPluginEnabled returns exactly true. A null or
        // false result skips it.
        sparkHostApi?.getHostApiImpl()?.let { local ->
            if (local.isPluginEnabled() == true) {
                Spark.register(HostSparkPlugin())
            }
        }
        SparkGlobalSwitch.enabled = true
        // The runtime switch copies the global switch set on the line above, so both end up true.
        SparkRuntimeSwitch.enabled = SparkGlobalSwitch.enabled
        val mainModifierConfig = SettingsManager.getInstance().getValueSafely(
            "spark_schema_modifier_config_global_first",
            JsonObject::class.java,
            null
        ) as JsonObject?
        if (mainModifierConfig != null) {
            // If create returns null, globalPreModifier keeps its previous value. The same holds
            // for globalPostModifier below.
            SparkSchemaModifier.create(mainModifierConfig, GlobalFirstModifierParser())
                ?.also { SparkSchemaModifier.globalPreModifier = it }
        }
        val lastModifierConfig = SettingsManager.getInstance().getValueSafely(
            "spark_schema_modifier_config_global_last",
            JsonObject::class.java,
            null
        ) as JsonObject?
        if (lastModifierConfig != null) {
            SparkSchemaModifier.create(lastModifierConfig, GlobalLastModifierParser())
                ?.also { SparkSchemaModifier.globalPostModifier = it }
        }

        // Each entry of "settings" names another settings key whose value must be a JSON object
        runCatching<Array<JsonObject>?> {
            // If the settings object or its "settings" array is missing, the block yields null and
            // no business modifiers are added.
            val settings = SettingsManager.getInstance().getValueSafely(
                "spark_schema_modifier_business_settings_list",
                JsonObject::class.java,
                SchemaModifierBusinessSettings.defaultValue
            ) as JsonObject?
            val array = settings?.getAsJsonArray("settings")
                ?: return@runCatching null
            // The whole array is built before onSuccess runs. So one entry that is not a
            // JsonObject throws, and none of the business modifiers are added; only the error is
            // logged.
            Array(array.size()) { index ->
                val config = SettingsJsonStore.shared.getJson(array.get(index).asString, false)
                if (config !is JsonObject) {
                    throw Exception("${array.get(index).asString} is not an JsonObject")
                }
                config
            }
        }.onSuccess { configs ->
            configs?.forEach {
                // Modifiers are appended to normalModifiers in array order, and entries for which
                // create returns null are skipped.
                SparkSchemaModifier.create(it, BusinessModifierParser())
                    ?.also { modifier -> SparkSchemaModifier.normalModifiers.add(modifier) }
            }
        }.onFailure {
            SparkLog.e("SparkSchemaModifier", "error occurs when parsing business config, $it", null)
        }
        DefaultWebViewBuilder.resPKConfigHelper = ResPKConfigHelpers.DEFAULT
        DefaultWebViewBuilder.resPKDataBaseHelper = ResPKDataBaseHelperImpl
        // A non-Application context gives a null application in the config.
        val application = context as? Application
        val enable = SparkI18nxGlobalConfig.getConfig().enable
        SparkI18nxGlobalConfig.getConfig()
        val enableChannelsControl = SparkI18nxGlobalConfig.getConfig().enableChannelsControl
        val channels = SparkI18nxGlobalConfig.getConfig().channels
        val i18nConfig = I18nConfig(
            enabled = enable,
            application = application,
            cacheKeyProvider = { context.resources.configuration.locale.toLanguageTag() },
            enableChannelsControl = enableChannelsControl,
            channels = channels
        )
        // Only the first run that finds config null installs it and registers the Gecko listener.
        // Later runs leave both untouched.
        synchronized(SparkI18nManager) {
            if (SparkI18nManager.config == null) {
                SparkI18nManager.config = i18nConfig
                val currentConfig = SparkI18nManager.config
                // The Gecko listener is registered only when the installed config is enabled and
                // geckoFetcher is non-null. Each other case is only logged.
                if (currentConfig == null || !currentConfig.enabled) {
                    HybridLogger.i("register gecko listener failed, not enabled!", tag = "i18n")
                } else {
                    val fetcher = SparkI18nManager.geckoFetcher
                    if (fetcher == null) {
                        HybridLogger.i("register gecko listener failed, fetcher is null!", tag = "i18n")
                    } else {
                        GeckoUpdateNotifier.addListener(I18nGeckoListener(fetcher))
                    }
                }
                HybridLogger.i("SparkI18nManager initialize finished.", tag = "i18n")
            }
        }
        NativeInfoBuilder("executePrepareBlock").also {
            it.eventName = "sparkTrace"
            it.params = JSONObject().apply {
                // liveServiceExist falls back to false without a host API, while ecServiceExist
                // records only whether the host API exists.
                put("liveServiceExist", pluggableSpi(ISparkHostApi::class.java)?.isLiveServiceExist() ?: false)
                put("ecServiceExist", pluggableSpi(ISparkHostApi::class.java) != null)
            }
        }.build().also {
            AppLogHolder.reportTrace("", it)
        }
        NetworkTypeRegistry.provider = NetworkTypeProvider3()

        pluggableSpi(ISparkHostApi::class.java)?.registerCallback(SparkHostCallback())

        // The WebView optimizations run only when the experiment's enableCommonOpt is set, and
        // each call is skipped without a host API.
        if (SparkWebViewOptimizeExperiment.optimizeModel.value.enableCommonOpt) {
            pluggableSpi(ISparkHostApi::class.java)?.applyWebViewCommonOpt()
            pluggableSpi(ISparkHostApi::class.java)?.getWebViewHostApiImpl()?.applyWebViewOpt()
        }
        BFlagSet.set(false, "spark_iab_optimize_pia")

        SparkDelegateHolder.delegate = DefaultSparkDelegate()

        // The flag defaults to true when the value is missing, is not a JSON primitive, or reading
        // it throws.
        runCatching {
            (SettingsJsonStore.shared.getJson("fix_spark_issues_when_recreate", false) as? JsonPrimitive)?.asBoolean ?: true // default value
        }.getOrDefault(true).also {
            BFlagSet.set(it, "fix_spark_issues_when_recreate")
        }
        // Reading value triggers SparkFlags' lazy settings read if it has not happened yet.
        BFlagSet.set(SparkFlags.safMemoryLeakFix.value, "fix_spark_saf_memory_leak")
        runCatching {
            // A null model falls back to the defaults, while any exception publishes false for all
            // three fields.
            val model = SettingsManager.getInstance().getValueSafely(
                "spark_webview_security_layer_check",
                SparkWebViewSecurityLayerModel::class.java,
                SecurityLayerModelDefaults.defaultModel
            ) as SparkWebViewSecurityLayerModel? ?: SecurityLayerModelDefaults.defaultModel
            Triple(model.enable, model.blockEnable, model.pageEnable)
        }.getOrDefault(Triple(false, false, false)).also {
            BFlagSet.set(it, "enable_webview_security_layer_check")
        }
        (GeckoServiceHolder.getGeckoService() as? RomaGeckoService)?.start()
        val end = System.currentTimeMillis()
        // This measures time since HybridKitConfigTask started. For example, start 1000, end 1250
        // and startTime 400 report 250 and 850.
        val sinceConfigTask = end - HybridKitConfigTask.startTime
        SparkTraceReporter.report(end - start, sinceConfigTask, "sparkPrepareBlock")
    }
}
