/*
 * After a delay taken from config, asks the live API on the IO dispatcher for the room's pinned
 * product and reports the outcome through sendEvent. When a product exists and a layout is
 * present, it rebuilds the card inside the layout. The old spark view is recycled, and a new one
 * is built from a schema URL and init data. The new view is added transparent and passed to a
 * runnable posted 200 ms later. The presenter's sparkView and eventRegistered fields carry state
 * from one call to the next, and any exception is logged and reported as an unknown result.
 */
package app.ui

import Y.ShowSparkViewRunnable
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.google.gson.n
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.localservice.live.common.config.TtlsLiveConfigSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun LiveProductCardPresenter.showCardIfNeededCoroutine2(roomStruct: LiveRoomStruct?) {
    TraceLogger.begin("LSLiveProductCard@f18f.showCardIfNeeded\$1")
    try {
        val productCardConfig = TtlsLiveConfigSettings.getConfig().previewPopCardConfig
        // The wait comes from requestDelayRange in the preview card config and falls back to 1000
        // ms when the config or that field is null.
        delay(productCardConfig?.requestDelayRange?.toLong() ?: 1000L)
        val response = withContext(CoroutineDispatchers.ioDispatcher) {
            TraceLogger.begin("LSLiveProductCard@f18f.showCardIfNeeded\$1\$response\$1")
            val liveApi = LocalServiceForLiveApiProvider.createLiveApi()
            val roomId = roomStruct?.id
            val cardSource = PinedProductKey.FYP_LIVE_CARD.value
            val anchorId = roomStruct?.anchorId
            val pinedProducts = liveApi.getPinedProducts(
                roomId?.toString(),
                null,
                cardSource,
                anchorId?.toString(),
                null
            )

            TraceLogger.end("LSLiveProductCard@f18f.showCardIfNeeded\$1\$response\$1")
            pinedProducts
        }
        val pinedProduct = response.pinedProduct
        // A null pinedProduct takes the else branch, which reports the response's status code,
        // error code and message instead of building a card.
        if (pinedProduct != null) {
            val jSONObject = JSONObject()
            jSONObject.put("has_pined_product", true)
            jSONObject.put("by_catch", 1)
            jSONObject.put("pin_second_duration", response.pinSecondDuration.toString())
            jSONObject.put("biz_status_msg", response.bizStatusMsg ?: "")
            this.sendEvent("StepResponseSuccess", jSONObject)
            val frameLayout = this.layout
            // Without a layout, only the success event is sent and nothing is shown.
            if (frameLayout != null) {
                // Clearing the children and recycling the previous spark view before creating a
                // new one keeps repeated calls from stacking cards in the layout.
                ViewUtils5.clearChildren(frameLayout)
                val sparkView = this.sparkView
                if (sparkView != null) {
                    sparkView.recycle(true)
                }
                ViewUtils5.setVisibility(0, frameLayout)
                val context = frameLayout.context
                val sparkContext = SparkContext()
                // The schema falls back to a built-in URL when config has none. Room and anchor
                // ids are appended as a JSON pt_info parameter, and a missing id becomes an empty
                // string.
                sparkContext.setUrl(
                    "${TtlsLiveConfigSettings.getConfig().previewPopCardConfig?.productCardSchema ?: "aweme://roma_redirect/?spark_page=poi_live_preview_product_card"}&pt_info=${
                        JSONObject().run {
                            val jSONObject2 = this
                            put("room_id", roomStruct?.idStr ?: "")
                            put("anchor_id", (roomStruct?.anchorId)?.toString() ?: "")
                            put("ttls_room_id", roomStruct?.idStr ?: "")
                            put("ttls_anchor_id", (roomStruct?.anchorId)?.toString() ?: "")
                            put("is_local_service_live", "1")
                            jSONObject2
                        }
                    }"
                )

                val n1 = n()
                n1.LJJ("pined_product", pinedProduct)
                n1.LJJII("unique_id", this.uniqueId)
                val pinSecondDuration = response.pinSecondDuration
                // The duration is added to the init data only when the response carries one.
                if (pinSecondDuration != null) {
                    n1.LJJIFFI(pinSecondDuration, "pin_second_duration")
                }

                sparkContext.initData = n1.toString()
                this.sparkView = SparkLauncher2(context, sparkContext).create(false)
                val sparkView2 = this.sparkView
                if (sparkView2 != null) {
                    sparkView2.loadUrl()
                    // -1 and -2 are the Android layout constants MATCH_PARENT for width and
                    // WRAP_CONTENT for height.
                    frameLayout.addView(
                        sparkView2,
                        FrameLayout.LayoutParams(
                            -1,
                            -2
                        )
                    )

                    // The view starts fully transparent. The runnable posted 200 ms later receives
                    // this presenter and the view.
                    ViewUtils5.setAlpha(sparkView2, 0.0f)
                    HandlerHook.viewPostDelay(
                        sparkView2,
                        ShowSparkViewRunnable(
                            this,
                            sparkView2,
                            126
                        ), 200L
                    )
                }
                // The flag ensures the presenter registers for "ttls_live_feed_product_card_sync"
                // only once, however many times a card is shown.
                if (!this.eventRegistered) {
                    EventBus17.register(
                        "ttls_live_feed_product_card_sync",
                        this
                    )
                    this.eventRegistered = true
                }
            }
        } else {
            val jSONObject3 = JSONObject()
            jSONObject3.put("has_pined_product", false)
            jSONObject3.put("response_status_code", response.status_code)
            jSONObject3.put("response_error_code", response.error_code)
            jSONObject3.put("response_message", response.message)
            jSONObject3.put("biz_status_msg", response.bizStatusMsg ?: "")
            this.sendEvent("StepResponseSuccess", jSONObject3)
        }
    } catch (e: Exception) {
        // Failures from reading config, the request or the view setup end here. They are reported
        // with has_pined_product set to "unknown" and the exception message.
        LiveLogger3.logger.error("ttls-live", e, "LSLiveProductCard", "updatePinedProduct error")
        val jSONObject4 = JSONObject()
        jSONObject4.put("has_pined_product", "unknown")
        jSONObject4.put("by_catch", 1)
        jSONObject4.put("catch_e_message", e.message)
        this.sendEvent("StepResponseSuccess", jSONObject4)
    }
    // The trace is closed after the try, so it ends on both the normal path and the
    // caught-exception path.
    TraceLogger.end("LSLiveProductCard@f18f.showCardIfNeeded\$1")
}
