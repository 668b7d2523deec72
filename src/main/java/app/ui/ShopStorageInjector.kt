/*
 * Builds and caches a key-to-string map, but only when the full-page card schema carries
 * enable_inject=1. preloadInjection checks that flag, reads the injection JSON and hands it to
 * parseInjectionMap. That method parses a ShopConfigData, reads each listed key from Keva and adds
 * the custom search entries. The result is kept in cachedInjectMap with double-checked locking, so
 * a successful load happens once. Debug builds let exceptions propagate; release builds report
 * them through ErrorReporter, and cancellation is always rethrown.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.ecommerce.mall.bean.ShopConfigData
import com.ss.android.ugc.aweme.ecommerce.mall.settings.EcMallConfigSettings
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import org.json.JSONObject

object ShopStorageInjector {

    /**
     * Written only under the lock but read without it; volatile makes a published map visible to
     * other threads.
     */
    @Volatile
    var cachedInjectMap: Map<String, String>? = null

    fun preloadInjection() {
        if (AppContextHolder.isDebug) {
            // dev 环境直接执行，异常不捕获
            if (EcMallConfigSettings.getValue().fullPageCardSchema
                    ?.takeIf { it.isNotBlank() }
                    ?.let { UriProtector.parse(it) }
                    ?.getQueryParameter("enable_inject") == "1") {
                // Fast path without locking; the second check inside the lock stops two threads
                // that both saw null from parsing twice. A null parse result leaves the cache
                // empty, so the next call tries again.
                if (cachedInjectMap != null) return
                synchronized(this) {
                    if (cachedInjectMap != null) return
                    cachedInjectMap = parseInjectionMap(InjectionConfigLoader.readInjectionJson())
                }
            }
        } else {
            // release 环境捕获异常并上报
            runCatching {
                // The return statements inside this inline runCatching leave preloadInjection
                // itself and skip onFailure.
                if (EcMallConfigSettings.getValue().fullPageCardSchema
                        ?.takeIf { it.isNotBlank() }
                        ?.let { UriProtector.parse(it) }
                        ?.getQueryParameter("enable_inject") == "1") {
                    if (cachedInjectMap != null) return
                    synchronized(this) {
                        if (cachedInjectMap != null) return
                        cachedInjectMap = parseInjectionMap(InjectionConfigLoader.readInjectionJson())
                    }
                } else return
            }.onFailure { e ->
                if (e is CancellationException) throw e
                ErrorReporter.report(e)
            }
        }
    }

    private fun buildSearchParams(): String {
        return JSONObject().apply {
            val anchor = ServiceManager.get().getService(ICommonFeedApiService::class.java).getAnchorText()
            put("fromGroupId", anchor.ifEmpty { "" })
            put("historyList", ServiceManager.get().getService(ISearchService::class.java).getHistoryList())
        }.toJsonString()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun parseInjectionMap(jsonText: String?): Map<String, String>? {
        jsonText ?: return null
        val isDebug = AppContextHolder.isDebug
        return runCatching {
            val shopConfig = try {
                val gson = JsonMapUtils.getGson()
                // The config flag only chooses how the target type is obtained; both branches
                // describe ShopConfigData.
                val type = if (ECInitConfigUtils.getEcInitConfig()?.kotlinTypeOfTokenGuard == true) {
                    typeOf<ShopConfigData>().javaType
                } else {
                    ShopConfigTypeToken().type
                }
                val parsed: Any? = if (isDebug) {
                    GsonProtectorUtils.fromJson(gson, jsonText, type)
                } else {
                    gson.fromJson(jsonText, type)
                }
                parsed as? ShopConfigData
            } catch (e: s) {
                null
            }
            val defaultConfig = shopConfig?.default
            // For example, enableStorageInject 0 or an empty localStorageKey list ends here with
            // null, and nothing gets cached.
            if (defaultConfig == null || defaultConfig.enableStorageInject != 1 || defaultConfig.localStorageKey.isEmpty())
                return null
            // Every local key maps to its stored string; among custom keys only the two search
            // names add entries, and any other name is skipped.
            buildMap {
                defaultConfig.localStorageKey.forEach { key ->
                    put(key, KevaStorageHolder.readString(key))
                }
                defaultConfig.customInjectKey.forEach { key ->
                    if (key == "ttmall_search_params") {
                        put(key, buildSearchParams())
                    }
                    if (key == "ttmall_search_user_action") {
                        put(key, (ActionUtils.getSearchUserAction(EcomUserActions.current()) ?: ""))
                    }
                }
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // dev环境宽松处理，抛出异常。
            if (isDebug) throw e
            ErrorReporter.report(e)
        }.getOrNull()
    }



}
