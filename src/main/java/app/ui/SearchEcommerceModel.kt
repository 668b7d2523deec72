/*
 * Holds e-commerce search entry data as a Serializable data class: var fields can change after
 * construction, while equals and copy cover every constructor field. EcSearchModelFactory uses
 * trafficDiversionInfo only when it is non-empty, and otherwise reads that value from
 * EventTracker27's stored JSON.
 */
package app.ui

import java.io.Serializable

/**
 * Non-null strings default to empty, and deepLinkEcParams defaults to an instance built from
 * nulls.
 */
data class SearchEcommerceModel(
    var deepLinkEcParams: DeepLinkEcParams? = DeepLinkEcParams(null, null, null, null, null),

    var isFromMallUGDeepLink: Boolean = false,

    var backToPage: String? = "",

    var isExistMallTab: Boolean = false,

    var needBackToPage: Boolean = false,

    var pageSchema: String? = "",

    val hintWord: String = "",

    val hintCouponInfo: String = "",

    val promotionInfo: String = "",

    val promotionIconOnly: String = "",

    val ecWordExtraInfo: String = "",

    val hintWordProductId: String = "",

    val bannerVoucherTypeIds: String? = null,

    val hintWordId: String = "",

    val defaultHintWord: String? = null,

    val singleTabType: String = "",

    val sourceProductId: String? = null,

    val clickRecomSearchEntrance: String? = null,

    var enableShowCoin: Boolean = false,

    var voucherTypeId: String? = null,

    var sessionParamsFromFE: Map<String, Any?>? = null,

    var isFromShopVideo: Boolean = false,

    var trafficDiversionInfo: String? = null,

    var wordRichExpression: String = "",

    var hintExtraTrackParams: Map<String, String>? = null
) : Serializable
