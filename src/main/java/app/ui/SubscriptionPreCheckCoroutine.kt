/*
 * Runs the subscription entitlement pre-check on service, copying the sender, receiver, source,
 * scene and product ids from param into the request.
 */
package app.ui

class SubscriptionPreCheckCoroutine(
    val service: IapService2,
    val param: IapSubPreCheckParam
) {

    suspend fun subscriptionEntitlementPreCheck(): SubscriptionEntitlementResp =
        service.subscriptionEntitlementPreCheck(
            SubscriptionPreCheckRequest(
                param.fromUserId,
                param.toUserId,
                param.source,
                param.scene,
                param.productIdList
            )
        )
}
