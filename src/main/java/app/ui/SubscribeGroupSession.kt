/*
 * bindProducts matches each valid template to the offer with its base plan id and offer id, and
 * collects the wrapped results per packageId in template order. It then queries the packageIds in
 * state.templates that got no result, with the fallback wrapped into that query's completion or
 * run directly. handleSubscribe is the failure path: it sets secondaryFlag to false, then either
 * retries through SubscribeAction or hands resultsByGroup to the session listener.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import webcast.api.sub.TemplateInfo

class SubscribeGroupSession(
    val session: FetchParams2,
    override val requestId: String,
    val templatesByGroup: Map<SubscribeProductGroupingKey, List<TemplateInfo>>,
    val productHelper: SubscriptionLoader,
    val resultsByGroup: HashMap<String, MutableList<SubscriptionProductDetailWithTemplateInfo>>,
    val state: SubscriptionState2,
    val templates: List<TemplateInfo>,
    val params: ExtraCallbackData,
    val sink: TemplateListState
) : SubscribeRequestInfo {

    override val startTime: Long = System.currentTimeMillis()
    override val source: String? = session.sessionSource
    override val active: Boolean = true

    /**
     * Reported as a fetch failure before the state decides what happens next.
     */
    override fun handleSubscribe(purchaseInfo: BasePurchaseInfo) {
        IapSubscribeTracker.reportFetchFailed(this, purchaseInfo)
        val errorCallback = ErrorNotifyActionCopy(purchaseInfo, sink, params, session)
        val subscribeAction = SubscribeAction(
            productHelper,
            purchaseInfo,
            state,
            resultsByGroup,
            session,
            params,
            errorCallback
        )
        // With both switches at their default of true, this leaves isRejected equal to
        // hasOwnedFlag == false and isAnyFlagSet equal to hasOwnedFlag == true; a null
        // hasOwnedFlag runs neither branch.
        state.secondaryFlag = false
        if (state.isRejected) {
            subscribeAction.invoke()
        } else {
            if (state.isAnyFlagSet) {
                session.listener?.onProducts(resultsByGroup, params)
            }
        }
    }

    override fun bindProducts(detailInfo: ProductDetailInfo) {
        IapSubscribeTracker.reportProductDetails(this, detailInfo)

        val lookup = detailInfo.products
        // A null or empty product map ends the call with no fallback and no listener call.
        if (lookup != null && lookup.isNotEmpty()) {
            for ((groupKey, packageInfos) in templatesByGroup.entries) {
                for (info in packageInfos) {
                    val detail = lookup[info.iapId]
                    // Invalid templates, and iapIds missing from the reply, are skipped without a
                    // result entry.
                    if (SubscriptionLoader.isValidTemplate(info) && detail != null) {
                        val list = detail.subscriptionOffer ?: continue
                        val targetBasePlanId = info.basePlanId
                        val targetOfferId = info.offerInfo?.id.orEmpty()
                        val result = SubscriptionProductDetailWithTemplateInfo(info, null)

                        for (product in list) {
                            // Null offer ids are written back as "" so that a template without
                            // offer info matches the offer that has none.
                            val offerId = product.offerId ?: ""
                            product.offerId = offerId
                            if (product.basePlanId == targetBasePlanId && product.offerId == targetOfferId) {
                                // Unlike PgcSubscribeGroupSession, no offer token is passed here;
                                // the first matching offer wins.
                                result.setAutoDeductionDetail(product)
                                break
                            }
                        }

                        // Missing data is only reported; the result is still stored, with a null
                        // detail.
                        if (result.subscriptionProductDetail == null) {
                            SubscriptionReporter2.reportTplIapDataLost(
                                session.sessionSource,
                                info.iapId,
                                info.basePlanId,
                                info.offerInfo?.id ?: "",
                                info.packageId,
                                true
                            )
                        }

                        val existingList = resultsByGroup[groupKey.packageId] ?: ArrayList()
                        existingList.add(result)
                        val packageList = templates
                        // Sorted by the order of templates after each add, so the package's list
                        // stays ordered.
                        if (existingList.size > 1) {
                            ListSorter2.sortWith(
                                existingList,
                                TemplateOrderComparatorCopy(packageList)
                            )
                        }
                        resultsByGroup[groupKey.packageId] = existingList
                    }
                }
            }

            // ========= 构建降级逻辑(UnitCallback) =========
            val fallback = FallbackPurchaseCallback(state, session, resultsByGroup, this, params)

            val allTemplates = state.templates
            // With null or empty state.templates, the code falls through and runs the fallback
            // directly.
            if (!allTemplates.isNullOrEmpty()) {

                // 旧的 packageId
                val oldPackageIdSet = ListUtils17.toList(resultsByGroup.keys)

                // 新的 packageId
                val newPackageIdsRaw =
                    ListUtils17.toList(allTemplates.map { it.packageId })

                // Keeps packageIds that have no entry yet; e.g. state templates for A and B with
                // only A bound give [B].
                val diffPackageIdList = newPackageIdsRaw
                    ?.filter { id -> oldPackageIdSet?.contains(id) == false }
                    ?.let { ArrayList(it) }
                    ?: ArrayList()
                val fallbackCallback = UnitCallbackAdapter(fallback)

                // Nothing is left to look up, so the fallback runs now and the method returns.
                if (diffPackageIdList.isEmpty()) {
                    fallbackCallback.invoke()
                    return
                }

                // ========= 提取差集 packageId 对应的 TemplateInfo 列表 =========
                val diffTemplateMap = diffPackageIdList.associateWith { packageId ->
                    state.templates?.firstOrNull { it.packageId == packageId }
                }.filterValues { it != null } as Map<String, TemplateInfo>

                // 差集 iapIds
                val queryIapIds = diffTemplateMap.values.map { it.iapId }

                // ========= 查询差集部分 IAP 商品详情 =========
                val queryParam = ProductQuery2(
                    method = "05816USpPkJiyBnttk",
                    iapIds = queryIapIds,
                    type = "inapp"
                )

                // The fallback is not run here; it travels inside the filler with the missing
                // templates and the shared result map, each missing packageId mapped to its first
                // template in state.templates.
                productHelper.payBridge.onAction(
                    MapTemplateDetailFiller(
                        templateMap = diffTemplateMap,
                        unitCallback = fallbackCallback,
                        mutableResults = resultsByGroup
                    ),
                    queryParam
                )
                return
            }

            // 模板为空，直接执行 fallback
            fallback.invoke()
        }
    }
}
