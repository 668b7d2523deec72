package app.ui

import com.ss.android.ugc.aweme.model.Price
import com.ss.android.ugc.aweme.series.creation.activity.SeriesDraftActivity
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS67S0500000_27

class SeriesDraftCreateCoroutine(private val activity: SeriesDraftActivity) {
    suspend fun run(scope: CoroutineScope2) {
        TraceSection.begin("SeriesDraftActivity@242e.onCreate\$1")

        // 异步拉取价格列表 & 合集详情（编辑合集时拉取）
        val prices = CoroutineLauncher4.async(scope, CoroutineDispatchers.ioDispatcher, block = FetchPricesCoroutine(activity))
        val collectionId = activity.collectionIdHolder.value
        val collectionDetail =
            if (collectionId != null)
                CoroutineLauncher4.async(scope, CoroutineDispatchers.ioDispatcher, block = SeriesDraftEditFetcher(activity, collectionId))
            else {
                CoroutineLauncher4.withContext(IoDispatcher.dispatcher, SeriesDraftEditFetchContinuation(activity))
                null
            }

        val pricesResponse = prices.await()
        val collectionDetailResponse = collectionDetail?.await()

        activity.viewModel.setStateImmediate(AwS589S0100000_27(pricesResponse, 351))
        collectionDetailResponse?.let {
            activity.viewModel.run {
                when (it.status_code) {
                    0 -> {
                        val detail = it.collectionDetail
                        // 合集价格
                        val selectedPrice =
                            detail.priceInUsd?.let { mPriceInUsd ->
                                (this.state as SeriesDraftState).prices?.priceList?.firstOrNull { it.priceInUsd == mPriceInUsd }
                                    ?: Price(mPriceInUsd, "", "", "", null)
                            }
                        // 打折价格
                        val selectedDiscountPrice =
                            if (StringParser.isNotEmpty(detail.discountAmountInUsd))
                                detail.discountAmountInUsd?.let { mDiscountAmountInUsd ->
                                        selectedPrice?.discountList?.firstOrNull { it.priceInUsd == mDiscountAmountInUsd }
                                            ?: Price(mDiscountAmountInUsd, "", "", "", null)
                                    }
                            else null
                        // 合集封面URI
                        val coverImageUri = detail.coverUrl?.let { mCoverUrl -> CoverImage2(detail.coverUri, mCoverUrl) }

                        setStateImmediate(
                            AwS67S0500000_27(
                                it,
                                detail,
                                selectedPrice,
                                selectedDiscountPrice,
                                coverImageUri,
                                3
                            )
                        )

                        updateDiscountCheckmark(null, selectedDiscountPrice != null)
                    }

                    else -> {
                        setState(AFwS262S0000000_27.`get$arr$`(400))
                    }
                }
            }
        }

        TraceSection.end("SeriesDraftActivity@242e.onCreate\$1")
    }
}
