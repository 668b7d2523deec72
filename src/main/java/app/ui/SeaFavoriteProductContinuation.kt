package app.ui

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.FavoriteApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FavoriteInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FavoriteSkuPrice
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS17S1110000_18
import kotlin.jvm.internal.AwS34S0310000_18
import kotlin.jvm.internal.AwS9S1210000_18
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun SeaFavoriteProductContinuation(
    viewModel: SeaPdpViewModel,
    view: View,
    favorite: Boolean,
    params: Map<String, Any>
) {
    TraceSection.begin("SeaPdpViewModel@98e7.favoriteProduct\$1")
    var uiType: String? = null
    synchronized(BookmarkHelper) {
        if (!BookmarkHelper.hasFavoritedBefore()) {
            KevaRepo.storeInt("ecom_ever_favorite_product", 1)
        }
    }
    if (BookmarkHelper.shouldShowBubble()) {
        uiType = "bubble"
    } else if (ToastGate.isEnabled()) {
        uiType = "toast"
    }
    if (!ExperimentSettings.get().favoriteOpt) {
        viewModel.setState(AFwS247S0000000_18.`get$arr$`(593))
    }
    EventDispatcher3.dispatch(
        view,
        BubbleTrackEvent(),
        AwS17S1110000_18(uiType, params, favorite, 6)
    )
    // Only SKUs that carry a price are reported
    val favoriteSkuPrices = viewModel.productPack?.skus
        ?.filter { it.price != null }
        ?.map {
            FavoriteSkuPrice(
                it.price?.realPrice?.priceVal,
                it.price?.realPrice?.currency
            )
        }
    val response = if (!favorite) {
        FavoriteApi.client.unfavorite(
            FavoriteInfo(viewModel.productId, 2, null, null, "0", null)
        )
    } else {
        val productId = viewModel.productId
        val favoriteInfo = FavoriteInfo(
            productId,
            2,
            viewModel.productPack?.sellerInfo?.name,
            if (favoriteSkuPrices == null || favoriteSkuPrices.isEmpty()) null else favoriteSkuPrices,
            "0",
            null
        )
        val string: String? = viewModel.getBizType()?.toString()
        FavoriteApi.client.favorite(favoriteInfo, string, null)
    }
    if (!ExperimentSettings.get().favoriteOpt) {
        viewModel.setState(AFwS247S0000000_18.`get$arr$`(594))
    }
    EventDispatcher3.dispatch(
        view,
        ToastTrackEvent(),
        AwS9S1210000_18(favorite, response, uiType, params, 5)
    )
    if (response != null && response.isCodeOK) {
        val scope = if (SettingsManager.get().getBoolean("async_fav_req_opt", true)) {
            viewModel.asyncScope
        } else {
            viewModel.viewModelScope
        }
        scope.launch(Dispatchers.IO) {
            handleSeaFavoriteSuccess(viewModel, favorite)
        }
    }
    val onResult = AwS34S0310000_18(viewModel, view, response, favorite, 3)
    if (SettingsManager.get().getBoolean("async_fav_req_opt", true)) {
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            onResult.invoke()
        }
    } else {
        withContext(Dispatchers.Main) {
            onResult.invoke()
        }
    }
    TraceSection.end("SeaPdpViewModel@98e7.favoriteProduct\$1")
}
