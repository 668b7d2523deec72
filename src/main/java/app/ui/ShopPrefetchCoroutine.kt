/*
 * Prefetches a shop's homepage. It requests homepage_get, reads the response's "data" into
 * GetShopHomepageData, and passes that data and the shared params map to ShopPrefetchManager.
 * Outside a mini window it also records the room id and may start live play from the parsed stream
 * data. The results then go into the manager's cache, followed by a single "homepage_data" update
 * notification. Cancellation is rethrown; every other error ends the prefetch silently, and a
 * missing "data" returns before any cache write.
 */
package app.ui

import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.ecommerce.showcase.service.api.GetShopHomepageData
import com.ss.android.ugc.aweme.ecommerce.showcase.store.StoreInterceptor
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct
import java.util.concurrent.CancellationException
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

/**
 * The params map is written to during the fetch (mini_window_on, room_id) and is later serialized
 * as trackParams, so other holders of the same map see those writes.
 */
class ShopPrefetchCoroutine(
    private val manager: ShopPrefetchManager,
    private val params: MutableMap<String, Any?>,
    private val shopId: String,
    private val isMiniWindow: Boolean,
    private val config: ShopPrefetchConfig,
    private val pageContextParam: PageContext,
) {
    /**
     * fetchHomepage catches everything except cancellation, so the end marker is skipped only when
     * the coroutine is cancelled.
     */
    suspend fun run() {
        TraceSection.begin("ShopPrefetchDataManager@c051.startPrefetch$4")
        fetchHomepage()
        TraceSection.end("ShopPrefetchDataManager@c051.startPrefetch$4")
    }

    private suspend fun fetchHomepage() {
        try {
            val requestBody = ShopHomepageRequest(
                shopId = shopId,
                prefetchConfig = config,
                extraParams = null
            )

            // A failed request is treated like an empty response
            val response: JsonObject? = try {
                ShopRequestHelper.request(
                    prefix = "shop",
                    name = "homepage_get",
                    requestParams = config.requestParams,
                    body = requestBody
                )
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation from being treated as an empty response.
                throw e
            } catch (e: Throwable) {
                null
            }
            // This local shadows the params field. The map is reached as this.params from here on.
            val params = response?.get("data")

            // The config decides whether the target type comes from Kotlin reflection or a TypeToken
            val responseObj = try {
                // Gson returns null for a null element, so a failed request or a response without
                // "data" gives null here. The type-choice expressions decide only how the target
                // type is built.
                JsonUtils3.getGson().fromJson<Any?>(
                    params,
                    if (ServiceLocator2.protectorConfig()?.kotlinTypeOfEnable == true) {
                        typeOf<GetShopHomepageData>().javaType
                    } else {
                        object : TypeToken<GetShopHomepageData?>() {}.type
                    }
                ) as? GetShopHomepageData
            } catch (e: JsonParseException) {
                null
            }

            // With no data the prefetch ends here: nothing is stored, cached or notified.
            val shopHomepageData = responseObj ?: return
            // This call comes before mini_window_on and room_id are put into the map.
            ShopPrefetchManager.storeHomepageData(shopHomepageData, this.params, this.shopId)

            val isMiniWindow = this.isMiniWindow
            // mini_window_on is 0 in a mini window and 1 otherwise. Only the non-mini path sets
            // room_id and may start live play.
            if (isMiniWindow) {
                this.params["mini_window_on"] = 0
            } else {
                this.params["mini_window_on"] = 1
                val liveInfo = shopHomepageData.liveInfo
                // Missing live info or room id gives "", which is non-null and so is still put.
                val roomId = liveInfo?.roomId ?: ""
                MapUtils2.putNonNull(this.params, "room_id", roomId)

                val streamObj = try {
                    JsonUtils3.getGson().fromJson<Any?>(
                        liveInfo?.streamData,
                        if (ServiceLocator2.protectorConfig()?.kotlinTypeOfEnable == true) {
                            typeOf<StreamUrlStruct>().javaType
                        } else {
                            object : TypeToken<StreamUrlStruct?>() {}.type
                        }
                    ) as? StreamUrlStruct
                } catch (e: JsonParseException) {
                    null
                }

                // Live play needs both a parsed stream and a current activity. Lacking either, it
                // is skipped without error.
                if (streamObj != null) {
                    val currentActivity = pageContextParam.activity
                    if (currentActivity != null) {
                        StoreInterceptor.tryShowLivePlay(
                            activity = currentActivity,
                            streamData = streamObj,
                            eventParams = this.params,
                            shopId = this.shopId,
                            roomId = roomId
                        )
                    }
                }
            }

            val manager = this.manager
            // The whole response is cached, not only "data". Response is non-null at this point,
            // so the "" fallback is not reached.
            val dataList = response?.let { JsonUtils3.toJson(it) } ?: ""
            manager.cache["homepage_data"] = dataList
            manager.cache["shop_name"] = shopHomepageData.shop.shopName
            manager.cache["shop_status"] = shopHomepageData.shop.status
            // Serialized after the writes above, so trackParams includes mini_window_on and,
            // outside a mini window, room_id.
            manager.cache["trackParams"] = JsonUtils3.toJson(this.params)
            // The notification comes after all four cache writes.
            manager.notifyUpdate("homepage_data")
        } catch (e: CancellationException) {
            // Other errors from parsing, storing, live play or caching are swallowed. Any cache
            // entries written before the error stay, and no notification is sent.
            throw e
        } catch (e: Throwable) {
        }
    }
}
