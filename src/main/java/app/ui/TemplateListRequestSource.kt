/*
 * Builds the non-PGC template-list request from the owning fetcher's session through SubscribeApi,
 * then moves the work to IO and delivers results on the main thread.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi
import webcast.api.sub.TemplateListData

internal class TemplateListRequestSource(
    private val owner: ResubscribeFetcher,
) : SubscribeTplReporterV2<TemplateListData>() {

    fun createRequest(): ApiRequest {
        val session = owner.request
        // The request is marked fromCache when the session is finished or silent.
        val fromCache = session.finished || session.silent

        // Cached product keys from PgcProductKeyCache are sent only when the session is loaded;
        // otherwise that argument is null.
        val result = ServiceLocator12.get().getService(SubscribeApi::class.java)
            .getSubTemplateList(
                session.scene,
                session.pageSize,
                PgcProductKeyCache.serializeCachedKeys(session.loaded),
                owner.request.extraInfo,
                owner.request.cacheExpireMs,
                owner.request.cacheTtlMs,
                fromCache,
                BillingCountryHelperLegacy.getBillingCountryCode3()
            )


        val source = RequestBuilder4.build(
            result, RequestType4.GENERAL, "source", "sub/contract/tpl_list", emptyMap(),
            { }
        )

        // Subscription happens on the IO scheduler and observation on the main thread, so handlers
        // can update UI.
        return source.subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.mainThread())
    }
}
