/*
 * Connects the mall page to the exposure bookkeeping in MallExposureParams. onBind registers a
 * click listener and a deduplication handler on the page event center, and subscribes this
 * component to global page show and quit events. onEvent parses the JSON payload of those two
 * events and forwards product ids to MallExposureParams.recordProductEnter or recordProductExit.
 * No events reach this component until onBind has run.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

class ShopMallEventComponent : ContextSupplier(), AddressEventListener {

    var pageStructure: PageStructure? = null

    /**
     * This component is registered twice on the global center, once per event name, and onEvent
     * dispatches by that name.
     */
    override fun onBind() {
        pageStructure = context.getGlobalContext().adapter
        //监听点击事件
        context.getEventCenter().registerCallback(
            "ec_mix_mall_feed_click_item",
            ClickItemEventListener()
        )
        // 注册事件监听回调
        ServiceManager.get().getService(IEventCenter::class.java)
            .registerCallback(
                "ec_page_quit",
                this
            )

        // 注册事件监听回调
        ServiceManager.get().getService(IEventCenter::class.java)
            .registerCallback(
                "ec_page_show",
                this
            )

        //获取去重数据
        context.getEventCenter().registerHandler(
            "ecMixMallGetDataForDeduplication",
            KeyListBridgeMethod(),
        )
    }

    // 处理全局事件回调
    override fun onEvent(eventName: String, params: String) {
        pageStructure = context.getGlobalContext().adapter

        // 判断事件类型为 PageShow：用户进入页面
        if (eventName == "ec_page_show") {
            PaymentLogger.d("MMKDynamicParams EC_PAGE_SHOW params=${params}")
            // 在这里获取相关数据并处理用户进入页面的事件
            try {
                // Malformed JSON throws, the exception is swallowed and the event is ignored.
                val jsonObject = JSONObject(params)
                // optString returns an empty string, not null, for a missing key. That empty
                // product id passes the null check and is recorded, and an empty mergeId is stored
                // as enter_from_merge.
                val productId = jsonObject.optString("product_id")
                val mergeId = jsonObject.optString("enter_from_merge")
                // 记录商品进入页面
                MallExposureParams.recordProductEnter(null, productId, mergeId)
            } catch (_: Exception) {
            }
            return
        }

        // 判断事件类型为 PageQuit：用户离开页面
        if (eventName == "ec_page_quit") {
            PaymentLogger.d("MMKDynamicParams EC_PAGE_QUIT params=${params}")
            // 在这里获取相关数据并处理用户离开页面的事件
            try {
                val jsonObject = JSONObject(params)
                val productId = jsonObject.optString("product_id")
                // optLong returns 0 when "duration" is missing, so duration is never null here and
                // stay_time becomes 0.
                val duration = jsonObject.optLong("duration") // 提取商品停留时间

                // 记录商品退出页面
                MallExposureParams.recordProductExit(duration, productId)
            } catch (_: Exception) {
            }
            // Event names other than page show and quit fall through and are ignored.
            return
        }
    }
}
