/*
 * Turns an IAP product-fetch result into analytics. A successful fetch with a non-empty product
 * map sends livesdk_subscription_tpl_iap_success with the currencies, latency and product count. A
 * successful fetch with no products, or a failed fetch, goes to
 * SubscriptionTracker.reportTplIapFail. Every branch measures duration in milliseconds since
 * tplInfo.startTime.
 */
package app.ui

import java.util.Locale

object SubscriptionLogReporter {

    /**
     * 上报拉取产品结果日志
     */
    fun reportFetchResult(
        tplInfo: SubscribeTplInfo,
        event: IapProductFetchResult
    ) {
        if (event.success) {
            Logger.info("SubscribePaymentV2",
                "IapSubscribeFetchProductResult: ${event.products}, source: ${tplInfo.source}")
            // 不为空则说明有有效产品列表
            val products = event.products
            // A fetch marked successful but with a null or empty map is still logged as a failure.
            if (!products.isNullOrEmpty()) {
                val duration = System.currentTimeMillis() - tplInfo.startTime
                val tplCount = products.size
                val isRenewal = tplInfo.isRenewal
                val serverCurrency = tplInfo.serverCurrency
                // 优先取订阅方案首个价格阶段的币种，取不到时回退到一次性购买商品的币种
                val gpCurrency = products.values.firstOrNull()?.let { product ->
                    product.subscriptionOffer?.firstOrNull()?.let {
                        // An offer with no pricing phases yields an empty string and does not fall
                        // back to the one-time product currency, because the elvis operator only
                        // catches null.
                        if (it.pricingPhases.isEmpty()) {
                            ""
                        } else {
                            it.pricingPhases[0].priceCurrencyCode
                        }
                    } ?: product.oneTimePurchaseProduct?.priceCurrencyCode
                } ?: ""
                val source = tplInfo.source
                val showEntrance = tplInfo.showEntrance
                // An empty server currency is replaced by the default currency. For example, an
                // empty server currency with a default of usd and a Play currency of EUR gives USD
                // versus EUR, so the flag becomes 1.
                val serverCurrencyUpper = if (serverCurrency.isEmpty()) {
                    SubscriptionTracker.defaultCurrency.uppercase(Locale.ROOT)
                } else {
                    serverCurrency.uppercase(Locale.ROOT)
                }
                val gpCurrencyUpper = gpCurrency.uppercase(Locale.ROOT)
                // Both sides are uppercased first, so usd and USD count as the same currency and
                // give 0.
                val isDifferentCurrency = if ((gpCurrencyUpper != serverCurrencyUpper).isTrue()) 1 else 0
                val log = EventLogger.create("livesdk_subscription_tpl_iap_success")
                // Every put here takes the value first and the key second.
                log.put("1", "is_from_pgc_subscription")
                log.put(showEntrance, "show_entrance")
                log.put(source, "source")
                log.put(serverCurrencyUpper, "server_currency")
                log.put(gpCurrencyUpper, "gp_currency")
                log.put(isDifferentCurrency, "is_different_currency")
                // duration is sent as a float of the elapsed milliseconds.
                log.putFloat(duration.toFloat(), "duration")
                log.put(tplCount, "tpl_count")
                log.put(SubscriptionTracker.subscribeType(isRenewal), "type")
                log.put(System.currentTimeMillis(), "time_stamp_milli")
                log.send()
            } else {
                // 若无有效产品列表，走失败逻辑
                val duration = System.currentTimeMillis() - tplInfo.startTime
                SubscriptionTracker.reportTplIapFail(
                    durationMs = duration,
                    errorCode = event.error?.code?.value,
                    source = tplInfo.source,
                    showEntrance = tplInfo.showEntrance,
                    isRenewal = tplInfo.isRenewal
                )
            }
        } else {
            // 不走成功逻辑，上报失败
            // 计算时间差
            val duration = System.currentTimeMillis() - tplInfo.startTime
            // Unlike the empty-products branch above, a failed fetch always reports isRenewal as
            // false.
            SubscriptionTracker.reportTplIapFail(
                durationMs = duration,
                errorCode = event.error?.code?.value,
                source = tplInfo.source,
                showEntrance = tplInfo.showEntrance,
                isRenewal = false
            )
        }
    }
}
