/*
 * Loads subscription templates and products for a FetchParams2 listener. attach finishes the cache
 * job when the listener is already loaded, stamps the currency code, and only then calls the base
 * attach. fetch sends network loads through ResubscribeFetcher, and onTemplateListLoaded hands the
 * results to TemplateListHandler. Both share callbackData and state. shouldSkip can serve
 * templates and products from SubscriptionCache straight to the listener, returning true when it
 * has done so.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import webcast.api.sub.TemplateListData

/**
 * 订阅商品信息拉取策略
 */
class SubscribeProductFetchStrategy : TemplateLoader3() {
    /**
     * Set by attach and replaced by onNewParams. fetch, onTemplateListLoaded and shouldSkip do
     * nothing, or return false, while it is null.
     */
    private var fetchParams: FetchParams2? = null
    /**
     * Replaced by shouldSkip with data built from the cache, which later fetches then receive.
     */
    private var callbackData = ExtraCallbackData()
    private val state = TemplateListState()
    /**
     * Scenes already attached through onNewParams; a repeated scene only updates fetchParams.
     */
    private val handledKeys = mutableSetOf<String>()
    private val productRepository = SubscriptionCache

    override fun attach(listener: GiftSubListener) {
        // Listeners of any other type are ignored, and super.attach is never called for them.
        if (listener is FetchParams2) {
            fetchParams = listener
            // super.attach runs inside this coroutine, so it may happen after attach has returned.
            CoroutineScope(Dispatchers.Main).launch {
                if (listener.loaded) {
                    // withContext suspends until the cache job ends, so the currency code below is
                    // read after the job has run.
                    withContext(Dispatchers.IO) {
                        SubscribeProductFetchCacheJob().run()
                    }
                }
                val currencyCode = ProductKeyCache.getCurrencyCode()
                // An empty code is only logged; it is still set and attaching continues.
                if (currencyCode.isEmpty()) {
                    Logger.error("Failed to get valid currency_code for tpl_list api")
                }
                listener.extraInfo = currencyCode
                super.attach(listener)
            }
        }

    }

    override fun fetch() {
        fetchParams?.let { ResubscribeFetcher(it).fetchTemplates(callback, callbackData, state) }
    }

    override fun onTemplateListLoaded(response: Any) {
        val data = response as TemplateListData
        val params = fetchParams
        if (params != null) {
            TemplateListHandler(callbackData, state).handle(data, params)
        }
    }

    override fun onDestroy() {
        // do nothing
    }

    override fun onNewParams(params: FetchParams2) {
        fetchParams = params
        // The base attach runs once per scene. A second call with the same scene only swaps in the
        // new params.
        if (handledKeys.contains(params.scene)) {
            return
        }
        handledKeys.add(params.scene)
        super.attach(params)
    }

    override fun shouldSkip(): Boolean {
        val params = fetchParams
        // The cache is looked at only when params exist and useCache is true.
        if (params == null || !(params.useCache)) {
            return false
        }
        // A missing cache entry, template cache or product map means no skip.
        val cachePair = productRepository.getProductCache(params.scene, params.cacheTag, params.scenario) ?: return false

        val cacheDataPair = cachePair.templateCache ?: return false

        val productInfoMap = cachePair.productMap ?: return false

        val scenario = params.scenario
        // skip is null when scenario is null, so nothing is served. Otherwise the scenario must be
        // in handledTypes, and the params must not be loaded or the template cache must hold a
        // pre-check result.
        val skip = scenario?.let { notifiedScenario ->
            cachePair.handledTypes.contains(notifiedScenario)
                    && (fetchParams?.loaded != true || cachePair.templateCache?.second?.preCheckResult != null)
        }
        if (skip == true) {
            val listener = (params.listener)
            if (listener == null) {
                return false
            }
            val list = cacheDataPair.second.templateList
            // The default package wins; if none, the first template; if the list is empty, "". So
            // [A, B(default)] picks B, and [A, B] picks A.
            val templateId = list.find { it.isDefaultPackage }?.packageId
                ?: list.firstOrNull().let { first -> if (first != null) first.packageId else "" }

            listener.selectPackage(templateId)
            val currentTime = System.currentTimeMillis()
            listener.onTemplates(currentTime, cacheDataPair.second)
            val loadedTime = System.currentTimeMillis()
            listener.markLoaded()
            // Marked fromCache = true and rebuilt from the cached tips, contract and pre-check
            // result for the products callback.
            callbackData = ExtraCallbackData(
                templateResult = cacheDataPair.second,
                fromCache = true, cacheSubScenario = cacheDataPair.second.subScenario,
                activeContract = cacheDataPair.second.activeContract,
                secSkuPreCheckResult = cachePair.templateCache?.second?.preCheckResult,
                transactionTips = cacheDataPair.second.transactionTips
            )
            listener.onProducts(productInfoMap, callbackData)
            SubscriptionPackageUtils.printPriceInfo(productInfoMap)
            // Unless re-added elsewhere, a later NORMAL_SUBSCRIPTION call then fails the
            // handledTypes check and is not served from cache again.
            cachePair.handledTypes.remove(SubscriptionType.NORMAL_SUBSCRIPTION)
            Logger.info("SubscribePaymentV2", "get sku cache $productInfoMap")
            return true
        }
        return false
    }
}
