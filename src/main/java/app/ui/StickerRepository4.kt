package app.ui

import com.bytedance.keva.Keva
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.model.GetStickerRequest
import com.ss.android.ugc.aweme.network.INetwork
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StickerRepository4 {

    val kevaLazy: Lazy<Any?> = lazy(AFwS184S0000000_10.`get$arr$`(32))
    val gsonLazy = lazy { Gson() }
    val expiryLazy: Lazy<Any?> = lazy(AFwS178S0000000_4.`get$arr$`(178))
    val cacheVersionLazy: Lazy<Any?> = lazy(AFwS184S0000000_10.`get$arr$`(33))

    var cachedStickers: List<SetSticker> = emptyList()
    var loaded = false

    suspend fun loadStickers(): List<SetSticker> {
        if (cachedStickers.isNotEmpty()) {
            return cachedStickers
        }

        val keva = kevaLazy.value as Keva

        val cacheEntry = keva.getLong(key("last_update_time"), 0L)

        var cachedList: List<SetSticker>? = null
        if (cacheEntry > 0 && (expiryLazy.value as Number).toLong() > 0 &&
            cacheEntry + (expiryLazy.value as Number).toLong() > serverTime()
        ) {
            try {
                val json = keva.getString(key("sticker_records"), "")
                if (!json.isNullOrEmpty()) {
                    cachedList = gsonLazy.value.fromJson(json, object : TypeToken<List<SetSticker>?>() {}.type)
                }
            } catch (e: Exception) {
                cachedList = null
            }
        }

        if (cachedList != null && cachedList.isNotEmpty()) {
            cachedStickers = cachedList
            return cachedStickers
        }

        @Suppress("UNCHECKED_CAST")
        val stickerIds = lazy(AFwS184S0000000_10.`get$arr$`(31)).value as List<Nothing>

        val request = GetStickerRequest(
            stickerIds,
            ReplyFeatureFlags.isFeatureEnabled(),
        )
        val response = IMStickerApi.getInstance()
            .imStickerStoreService
            .requestStickers(request)

        val result = response.mapNotNull { item ->
            StickerConverter.convertStruct(item as StickerItem)
        }

        cachedStickers = result
        if (result.isNotEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                keva.storeString(key("sticker_records"), gsonLazy.value.toJson(result))
                keva.storeLong(key("last_update_time"), serverTime())
            }
        }
        return cachedStickers
    }

    fun key(suffix: String): String {
        val userId = ServiceLocator14.get().curUserId
        return suffix + userId
    }

    fun serverTime(): Long {
        val network = pluggableSpi(INetwork::class.java)
        return network?.serverTime ?: (System.currentTimeMillis() / 1000)
    }

}
