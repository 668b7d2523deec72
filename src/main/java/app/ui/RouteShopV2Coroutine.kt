/*
 * Runs the first-screen request for a shop page and turns its JSON response into template data.
 * invoke sends the request with parameters built by StoreInterceptor and logs a result event. It
 * then copies shop and creator fields from the response into the caller's params map, changing it
 * in place. In full-page mode it may open a live mini window from the response's live info and
 * records the outcome as mini_window_on. Finally it adds request timing and parses the whole JSON
 * into TemplateData, swallowing logging and extraction failures but letting cancellation through.
 */
package app.ui

import android.net.Uri
import android.os.SystemClock
import com.bytedance.router.RouteIntent
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.store.StoreInterceptor
import com.ss.android.ugc.aweme.feed.model.live.StreamUrlStruct
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * params is shared with the caller and gains report fields during invoke.
 */
class RouteShopV2Coroutine(
    val uri: Uri,
    val intent: RouteIntent,
    val params: MutableMap<String, Any>,
    val enterFrom: String,
    val enterMethod: String,
    val shopId: String,
    val shopTab: String,
    val productListLayout: ProductListLayout,
    val activityRef: PageContext,
    val isMiniWindow: Boolean,
) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(): TemplateData {
        TraceHelper.beginSection("StoreInterceptor@c22c.routeShopV2\$deferred\$1")
        val requestStart = System.currentTimeMillis()
        // tab_id 1000 marks the request start; 1001 below marks its result.
        StoreEventLogger.log(mapOf("tab_id" to 1000))
        val activeTabType = RouteIntentUtils.getStringExtra(intent, "shop_active_tab_type")
        val requestParams = StoreInterceptor.buildRequestParams(
            intent, params, enterFrom, enterMethod, shopId, shopTab, productListLayout, null
        )
        // Adds the gecko version read from the route uri to the parameters built just above.
        JsonObjectExtensions.putValue(requestParams, "gecko_version", GeckoVersionUtils.getVersion(uri))
        val response: JsonObject = ShopRequestHelper.request("shop", "first_screen_get", activeTabType) {
            StoreApi.firstScreenGet(requestParams)
        }
        val responseTime = System.currentTimeMillis()
        try {
            // data_init is true only when data.product_tab_info exists; a missing code is logged
            // as -1.
            val productTabInfo = response.getAsJsonObject("data")?.get("product_tab_info")
            val code = JsonObjectExtensions.getInt(response, "code")
            // cost is the request time in ms, e.g. a start of 1000 and a response at 1250 log 250.
            StoreEventLogger.log(
                mapOf(
                    "tab_id" to 1001,
                    "code" to (code ?: -1),
                    "data_init" to (productTabInfo != null),
                    "cost" to responseTime - requestStart,
                )
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the Throwable catch below cannot swallow it.
            throw e
        } catch (e: Throwable) {
            // Reporting is best-effort.
        }

        val activity = activityRef.activity
        try {
            val commonData = response.getAsJsonObject("data")?.getAsJsonObject("store_common_data")
            if (commonData != null) {
                val shop = commonData.getAsJsonObject("shop")
                var roomId = ""
                if (shop != null) {
                    // Missing shop fields default to an empty string or -1, so each of these
                    // params gets a value once a shop object is present.
                    params["shop_rating"] = JsonObjectExtensions.getString(shop, "shop_rating") ?: ""
                    params["shop_status"] = JsonObjectExtensions.getInt(shop, "status") ?: -1
                    params["items_num"] = JsonObjectExtensions.getInt(shop, "on_sell_product_count") ?: -1
                    params["sales_num"] = JsonObjectExtensions.getInt(shop, "sold_count") ?: -1
                    // Holiday mode becomes 1 only for an explicit true; false or a missing field
                    // gives 0.
                    params["is_holiday_mode"] =
                        if (JsonObjectExtensions.getBoolean(shop, "is_on_holiday") == true) 1 else 0
                    val creator = shop.getAsJsonObject("creator")
                    if (creator != null) {
                        val userId = JsonObjectExtensions.getString(creator, "user_id") ?: ""
                        params["author_id"] = userId
                        val role = JsonObjectExtensions.getInt(creator, "role")
                        // A missing role gives author_type -1; otherwise ShopRoleUtils maps it.
                        params["author_type"] = if (role != null) ShopRoleUtils.toAuthorType(role) else -1
                        val accountService: IAccountDependencyService?
                        if (MonsterPluginSwitch.isEnabled()) {
                            ServiceCenter.ensureInit()
                            val start = SystemClock.elapsedRealtime()
                            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                            ServiceLoadMonitor.report(
                                start,
                                1,
                                IAccountDependencyService::class.java.name,
                                accountService?.javaClass?.name,
                                accountService != null
                            )
                        } else {
                            ServiceCenter.ensureInit()
                            accountService = ServiceCenter.services.get(IAccountDependencyService::class.java)
                        }
                        // is_self compares the current account's userId with the creator's
                        // user_id, which is empty when absent.
                        params["is_self"] = accountService!!.userId == userId
                        val userInfo = creator.getAsJsonObject("user_info")
                        // follow_status falls back to -1 when user_info or the field is missing.
                        params["seller_follow_status"] =
                            userInfo?.let { JsonObjectExtensions.getInt(it, "follow_status") } ?: -1
                        params["is_shop_author_consistent"] = 1
                    } else {
                        params["seller_follow_status"] = -1
                        params["is_shop_author_consistent"] = 0
                    }
                }
                // In mini-window mode no new mini window is opened and the flag is forced to 0.
                if (isMiniWindow) {
                    JsonObjectExtensions.putValue(response, "mini_window_on", 0)
                } else {
                    val liveInfo = commonData.getAsJsonObject("live_info")
                    val miniWindowShown: Boolean?
                    if (liveInfo != null) {
                        val liveRoomId = JsonObjectExtensions.getString(liveInfo, "room_id")
                        if (liveRoomId != null) {
                            roomId = liveRoomId
                        }
                        // room_id stays an empty string when live_info has no room_id.
                        params["room_id"] = roomId
                        val streamData = JsonObjectExtensions.getString(liveInfo, "stream_data")
                        var streamUrl: StreamUrlStruct? = null
                        try {
                            val gson = GsonProvider.getGson()
                            // Both branches yield the Java type of StreamUrlStruct for Gson; the
                            // config flag only picks how it is built.
                            val type = if (ServiceCenter.config()?.useKTypeForGson == true) {
                                typeOf<StreamUrlStruct>().javaType
                            } else {
                                object : TypeToken<StreamUrlStruct>() {}.type
                            }
                            // A null stream_data makes Gson return null, and the safe cast turns
                            // any other result type into null as well.
                            streamUrl = gson.fromJson<Any?>(streamData, type) as? StreamUrlStruct
                        } catch (e: JsonParseException) {
                            // Malformed stream data leaves streamUrl null.
                        }
                        // The mini window is tried only with both parsed stream data and a live
                        // activity.
                        miniWindowShown = if (streamUrl != null && activity != null) {
                            StoreInterceptor.showMiniWindow(activity, streamUrl, params, enterFrom, roomId)
                        } else {
                            null
                        }
                    } else {
                        miniWindowShown = null
                    }
                    // mini_window_on is 1 only when showMiniWindow returned true; without
                    // store_common_data the key is never written.
                    JsonObjectExtensions.putValue(response, "mini_window_on", if (miniWindowShown == true) 1 else 0)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Extracting report parameters is best-effort.
        }

        // Three millisecond timestamps tell the template when the request started, when the
        // response arrived and when the data was handed over.
        val timingInfo = JsonObject()
        timingInfo.addProperty("request_api_start", requestStart)
        timingInfo.addProperty("receive_api_res", responseTime)
        timingInfo.addProperty("update_res_to_lynx", System.currentTimeMillis())
        response.add("timingInfo", timingInfo)
        val templateData = TemplateData.fromString(response.toString())
        TraceHelper.endSection("StoreInterceptor@c22c.routeShopV2\$deferred\$1")
        return templateData
    }
}
