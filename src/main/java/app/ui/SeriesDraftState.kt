/*
 * Immutable state for the series draft screen. It holds the fields being edited and, in the
 * original* fields, their values from before editing.
 */
package app.ui

import com.ss.android.ugc.aweme.model.Price
import com.ss.android.ugc.aweme.model.PricesResponse

/**
 * Every property has a default, so SeriesDraftState() is an empty draft. The discountCheckmark
 * default is read from SeriesCreationCache.repo, falling back to true, whenever a constructor call
 * leaves it out. Both load responses start as AsyncUninitialized.
 */
data class SeriesDraftState(
    // 合集ID
    val collectionId: String? = null,
    // 合集标题
    val title: String? = null,
    // 合集简介
    val description: String? = null,
    // 合集定价
    val selectedPrice: Price? = null,
    // 合集价格打折展示
    val selectedDiscountPrice: Price? = null,
    // 合集价格打折展示checkmark，未保存时默认打开
    val discountCheckmark: Boolean = SeriesCreationCache.repo.getBoolean("limited_time_discount_checkmark", true),
    // 合集封面URI
    val coverImageUri: CoverImage2? = null,
    // 原始数据，用户编辑前的数据
    val originalTitle: String? = null,
    val originalDescription: String? = null,
    val originalSelectedPriceInUsd: String? = null,
    val originalCoverImageUri: CoverImage2? = null,
    val originalSelectedDiscountPriceInUsd: String? = null,
    // 标题是否过长
    val isTitleTooLong: Boolean = false,
    // 简介是否过长
    val isDescriptionTooLong: Boolean = false,

    val prices: PricesResponse? = null,
    val couldntSaveEvent: OneShot<Unit>? = null,
    val manageCollectionResponse: LoadState3<String> = AsyncUninitialized,
    val collectionDetailResponse: LoadState3<Unit> = AsyncUninitialized,
    val operation: CollectionRequest? = null,
    // 经营页的路由URL
    val manageCollectionRouterUrl: String? = null,

    val enterFrom : String? = null,
) : ViewState
