/*
 * Holds one subscription contract; MapSubResponsesAction compares its paymentChannel, mid and
 * iapMerchantAssetId with store purchases and maps its state codes 0 to 4 to allowed paths. Every
 * field has a default, and the channel defaults to UNKNOWN.
 */
package app.ui

/**
 * Entity class for subscription contract relationship.
 */
data class SubscriptionContract(
    val contractId: String = "", //contract id
    val mid: String = "",
    val fromUserId: Long = 0L,
    val toUserId: Long = 0L,
    val subMerchantId: String = "",
    val paymentMethod: Int = 0,
    val state: Int = 0,
    val skuId: String = "",
    val basePlanId: String = "",
    val iapMerchantAssetId: String = "",
    val paymentChannel: PaymentChannel3 = PaymentChannel3.PAYMENT_CHANNEL_UNKNOWN,
) {
    /**
     * Lists all eleven fields under the shorter Contract label.
     */
    override fun toString(): String =
        "Contract(contractId=$contractId, mid=$mid, fromUserId=$fromUserId, toUserId=$toUserId, " +
            "subMerchantId=$subMerchantId, paymentMethod=$paymentMethod, state=$state, skuId=$skuId, " +
            "basePlanId=$basePlanId, iapMerchantAssetId=$iapMerchantAssetId, paymentChannel=$paymentChannel)"
}
