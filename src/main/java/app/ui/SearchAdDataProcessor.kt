/*
 * Turns a MultiAdFeed search ad into an Aweme marked as an ad, and injects the ad's aweme list
 * into each component's data map. parseSearchAd returns the passed aweme unchanged when its aid
 * and requestId already match the feed. Otherwise it parses the raw ad JSON, fills the struct's
 * awemeList from the raw list when that list is empty, and registers each item with the current
 * controller. injectSearchAdParams copies each component's data, adds the raw list and item keys,
 * and writes the copy back.
 */
package app.ui

import android.util.Log
import com.google.gson.n
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd

class SearchAdDataProcessor : AdDataProvider {
    override fun parseSearchAd(m: SearchAdData?, aweme: Aweme?): Aweme? {
        if (m !is MultiAdFeed) {
            return null
        }

        // Same ad already built for this aweme
        if (aweme?.aid == m.aid && aweme?.requestId == m.requestId) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("[parseData], same data, don't repeat build , currentAweme, aid = ").append(aweme?.aid)
                    .append(", reqId = ").append(aweme?.requestId)
            )
            return aweme
        }

        // A parse failure is reported and, like a missing raw ad string, makes the method return
        // null, so no Aweme is built.
        val rawAdBean = runCatching {
            m.struct?.awemeRawAd?.let { StringToObjectUtils.fromJson(it, AwemeRawAd::class.java) as AwemeRawAd? }
        }.onFailure {
            ErrorReporter22.report(it)
        }.getOrNull() ?: return null

        // Build the aweme list from the raw list when it is missing
        val fetchAwemeList = m.struct?.awemeList
        // Only a null or empty awemeList is rebuilt from awemeListRaw and registered; a filled
        // list is left as it is and nothing is put into the controller.
        if (fetchAwemeList.isNullOrEmpty()){
            m.struct?.apply {
                awemeList = AdEventTracker2.instance.convertRawList(awemeListRaw)
            }

            // Register each aweme with the current controller
            val adList = m.struct?.awemeList
            adList?.forEach{
                val imp = AdCardBase(adAweme = AwemeAdWrapper(aweme = it))
                GlobalSearchAdModuleProxy.instance.currentController()?.put(imp)
            }
        }

        return Aweme().apply {
            aid = m.aid
            isAd = true
            awemeType = 0
            awemeRawAd = rawAdBean
            rawAdBean.searchAdInfo?.let { it.feedType = it.feedType }
            requestId = m.requestId
        }
    }

    override fun injectSearchAdParams(m: SearchAdData?, aweme: Aweme?) {
        if (m !is MultiAdFeed) {
            return
        }
        aweme?.awemeRawAd?.anoleModel?.components?.values?.forEach { value ->
            val paramsMap = value.data?.let { LinkedHashMap(it) }
            m.struct?.awemeListRaw?.let {
                paramsMap?.put("aweme_list", it)
                runCatching {
                    val awemeCacheKeyList = m.struct?.awemeList?.map {
                        // An item without search_item_id contributes an empty string, keeping the
                        // key list the same length and order as awemeList.
                        it?.awemeRawAd?.searchAdExtraParams?.get("search_item_id") ?: ""
                    }?.apply {
                        paramsMap?.put("search_ad_item_key_list", this)
                    }
                    Log.d(
                        "SearchAdHybridModule",
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain()
                                .append("[injectParamToFe], awemeCacheKeyList = ").append(awemeCacheKeyList)
                        )
                    )
                }
            }
            // setData runs even when awemeListRaw is null, writing back the plain copy, or null
            // when the component had no data.
            value.setData(paramsMap)
        }
    }

    override fun getDataProvider(): AdCardPresenter2? {
        return null
    }

    override fun onAwemeChanged(aweme: Aweme?) {}

    override fun buildExtraJson(m: SearchAdData?, aweme: Aweme?): n? {
        return null
    }

    override fun getCardHeight(m: SearchAdData?): Int? {
        return (m as? MultiAdFeed)?.struct?.height
    }
}
