/*
 * Applies a new product list to the package adapter: it takes the list from the second element of
 * a Pair, marks the adapter to select the first bound item, turns on the tplType 2 preference only
 * for entries from sub_change_price_email, then redraws every card.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo

class SubPackageListUpdater(
    val owner: PackageListViewHolder,
    val pageState: PackagePageState?
) : LambdaBase(1), (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val pair = input as Pair<*, *>?
            ?: return Unit
        val products = pair.second as List<SubscriptionProductDetailWithTemplateInfo>?
            ?: return Unit
        val adapter = owner.adapter
        val fromChangePriceEmail = pageState?.params?.enterFrom == "sub_change_price_email"
        adapter.productList = products
        adapter.hasPendingSelection = fromChangePriceEmail
        adapter.awaitingSelection = true
        adapter.notifyDataSetChanged()
        return Unit
    }
}
