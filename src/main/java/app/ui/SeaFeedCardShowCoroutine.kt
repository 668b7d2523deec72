/*
 * Shows a live-room product card in the feed. run resets the card's tracker and job, optionally
 * hands a deferred to the commerce live service, fetches product data and passes everything to
 * showAfterFetch. That method always completes the deferred while the gate is on, then picks the
 * voucher or product card type and fills the card. It then fills tracking fields and, when
 * showState allows, waits on the card's job before attaching and animating the view. The card
 * object is shared state: the code reads and writes its job, animator, tracker, productData and
 * showState throughout.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import app.listeners.CardAnimatorListener
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.PromotionStyleConfig
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.ecommercelive.audience.sea.feed.popcard.api.FeedProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

/**
 * Holds one show request for a card; the constructor values are read only by run and
 * showAfterFetch.
 */
class SeaFeedCardShowCoroutine(
    private val card: LiveProductCard,
    val struct: LiveRoomStruct,
    val fetchSource: String,
    val forceRefresh: Boolean,
    val delayMs: Long?,
    val animate: Boolean,
    val extras: Map<String, String>,
    val entrySource: String,
    val pinDelay: Long,
    val context: Context,
    val hasPreview: Boolean
) {
    /**
     * Must be called from a coroutine; start is taken before the fetch, so the timestamp later
     * passed to scheduleAutoDismiss includes fetch time.
     */
    suspend fun run() {
        // Every return path in showAfterFetch calls TraceLogger.end with the same label, closing
        // this section.
        TraceLogger.begin("SeaEcLiveFeedCard@bf0f.showCardIfNeeded\$1");
        // The tracker is created first so later steps can add product, price and extra fields to
        // the same object before card_show is tracked.
        card.eventTracker = CardShowLog().apply {
            uid = struct.owner.uid
            id = struct.id.toString()
            requestId = extras["request_id"]
            source = entrySource
        }
        // Any job left from an earlier show of this card is cancelled and cleared before this
        // request continues.
        card.job?.cancel()
        card.job = null
        var start = System.currentTimeMillis()

        // The deferred is passed to showProductsForRoom and is completed by showAfterFetch on each
        // branch while the gate is enabled, either with a built response or with null.
        var em = CompletableDeferred<BaseResponse<PopProductResp>?>()
        if (LiveCommerceGate.isEnabled()) {
            pluggableSpi(IEcommerceLiveService::class.java)?.showProductsForRoom(struct.id, em)
        }

        var resp: BaseResponse<FeedProductResp>? = card.fetchProduct(struct, fetchSource, forceRefresh, delayMs)
        showAfterFetch(em, resp, start)
    }

    /**
     * Completes the shared deferred, fills the card from the feed response, enriches the tracker,
     * then attaches and animates the view when showState is 1 or 4.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun showAfterFetch(em: CompletableDeferred<BaseResponse<PopProductResp>?>,
                                       resp: BaseResponse<FeedProductResp>?,
                                       start: Long) {
        // A null or unsuccessful response still completes the deferred with null and closes the
        // trace before returning.
        if (resp == null || resp.isSuccess == false) {
            if (LiveCommerceGate.isEnabled()) {
                em.complete(null)
            }
            Logger16.info("getProduct failed isSuccess = " + resp?.isSuccess)
            TraceLogger.end("SeaEcLiveFeedCard@bf0f.showCardIfNeeded\$1");
            return
        }

        if (LiveCommerceGate.isEnabled()) {
            val feedData = resp.data
            if (feedData != null) {
                var code = feedData.productInfo
                if (code != null) {
                    var popResp = BaseResponse<PopProductResp>()
                    popResp.code = 0
                    var timestamp = resp.data?.serverTime ?: 0L
                    var bagIndex = code.bagIndex
                    var configData = resp.data?.promotionStyle
                    // A parse failure caught here leaves promotionStyleConfig null, and the pop
                    // response is still built and sent.
                    var promotionStyleConfig = try {
                        val gson = JsonMapUtils9.getGson()
                        // The target type is resolved either via typeOf or via a TypeToken, depending on the config
                        val type = if (GsonTypeConfigProvider.getConfig()?.useTypeOf == true)
                            typeOf<PromotionStyleConfig>().javaType
                        else
                            object : TypeToken<PromotionStyleConfig>() {}.type
                        GsonProtectorUtils.fromJson(gson, configData, type) as? PromotionStyleConfig
                    } catch (exception: s) {
                        null
                    }
                    // Repackages the feed productInfo, server time, bag index and parsed style
                    // into the PopProductResp shape; all other positions are fixed nulls, zeros,
                    // ones or false.
                    popResp.data = PopProductResp(code, null, null, timestamp, null, bagIndex, false, null, null, 1, null, promotionStyleConfig, 1, null, null, null, null, null, null, 0L, null, null, null, null, null, null, false)

                    em.complete(popResp)
                } else {
                    em.complete(null)
                }
            } else {
                em.complete(null)
            }
        }
        resp.data?.let { data ->
            var cardType = if (data.pinVoucher != null) 2 else 1
            card.cardType = cardType
            if (cardType != 1) {
                var serverTime = data.serverTime ?: 0L
                // Type 2 uses the preview room's pinVoucherDelayShowMs, or 0 when any link in that
                // chain is null; type 1 uses pinDelay from the constructor.
                var delayTime = struct.fypCommerceStruct.oecLivePreviewRoomDataObject?.previewCardInfo?.pinVoucherDelayShowMs ?: 0L
                card.scheduleAutoDismiss(start, delayTime)
                val pinVoucher = data.pinVoucher
                if (pinVoucher != null) {
                    var wrapper = SeaProductWrapper(voucher = pinVoucher)
                    card.productData = wrapper
                    card.showCardView(wrapper, serverTime, context, 2)
                }
            } else {
                var productInfo = data.productInfo
                // The style is only parsed when productInfo exists and TextCheck.hasText accepts
                // the style string.
                if (productInfo != null && TextCheck.hasText(data.promotionStyle)) {
                    // runCatching also swallows any throw from applyPromotionStyle or the price
                    // config assignment, so styling problems never stop the card from showing.
                    runCatching {
                        val promotionStyle = data.promotionStyle
                        val model = try {
                            val gson = JsonMapUtils9.getGson()
                            val type = if (GsonTypeConfigProvider.getConfig()?.useTypeOf == true)
                                typeOf<PromotionStyleConfig>().javaType
                            else
                                object : TypeToken<PromotionStyleConfig>() {}.type
                            gson.fromJson<Any>(promotionStyle, type) as? PromotionStyleConfig
                        } catch (exception: s) {
                            null
                        }
                        if (model != null) {
                            productInfo.applyPromotionStyle(model)
                            productInfo.promotionInfo?.productPrice?.minPrice?.priceUiConfig = model.priceUiConfig
                        }
                    }
                }
                var serverTime = data.serverTime ?: 0L
                card.scheduleAutoDismiss(start, pinDelay)
                val product = data.product
                val productInfo2 = data.productInfo
                // The card is shown when either the item or productInfo is present; the wrapper
                // may carry one of them as null.
                if (product != null || productInfo2 != null) {
                    var wrapper = SeaProductWrapper(item = product, productInfo = productInfo2)
                    card.productData = wrapper
                    card.showCardView(wrapper, serverTime, context, 1)
                }
            }
        }

        // Read after showCardView so it refers to the view that call just populated.
        var view = card.cardView
        if (animate && view != view) {
            card.visibilityListener?.cancelAnimation()
            card.showState = 1
            card.visibilityListener?.onDismiss()
            card.releaseCard()
            card.animator = null
            card.job = null
        }

        card.eventTracker?.let { tracker ->
            var wrapper = card.productData
            var item = wrapper?.item
            var productInfo = wrapper?.productInfo
            // The product id comes from the item first, falling back to productInfo when the item
            // or its id is null.
            tracker.productId = item?.productId ?: productInfo?.productId
            // Keeps only characters for which isNotGroupingChar returns true; the same filter is
            // applied to the display time.
            tracker.price = wrapper?.displayPrice()?.filter {
                NumberGroupingCharFilter.isNotGroupingChar(it)
            }
            tracker.time = wrapper?.displayTime()?.filter {
                NumberGroupingCharFilter.isNotGroupingChar(it)
            }
            tracker.followStatus = struct.owner.followStatus.toString()
            // The item's daInfo is preferred; productInfo's daInfo is used only when the item has
            // none.
            var info = item?.daInfo
            if (info == null) {
                info = productInfo?.daInfo
            }
            info?.let {
                // Malformed JSON leaves extraMap null rather than failing the show.
                tracker.extraMap = try {
                    JsonParser2.getGson().fromJson(info, object : TypeToken<Map<String, String>>() {}.type)
                } catch (exception: Exception) {
                    null
                }
            }
            var coverComponentDaInfo = item?.componentData?.coverComponent?.daInfo
            if (coverComponentDaInfo == null) {
                coverComponentDaInfo = productInfo?.componentData?.coverComponent?.daInfo
            }
            coverComponentDaInfo?.let {
                // When no earlier map exists the cover component map becomes extraMap; otherwise
                // its entries are merged in, replacing values under equal keys.
                if (tracker.extraMap == null) {
                    tracker.extraMap = try {
                        JsonParser2.getGson().fromJson(coverComponentDaInfo, object : TypeToken<Map<String, String>>() {}.type)
                    } catch (exception: Exception) {
                        null
                    }
                } else {
                    var map = try {
                        JsonParser2.getGson().fromJson<HashMap<String, String>>(coverComponentDaInfo, object : TypeToken<HashMap<String, String>>() {}.type)
                    } catch (exception: Exception) {
                        null
                    }
                    map?.let { map ->
                        tracker.extraMap?.putAll(map) ?: tracker::extraMap.set(mutableMapOf<String, String>().apply {
                            putAll(map)
                        })
                    }
                }
            }

            tracker.tagInfo = struct.feedRoomTagList?.firstTagsRecommendInfo
        }

        // Only showState 1 or 4 lead to attaching the view; any other state just logs.
        if (card.showState == 1 || card.showState == 4) {
            if (view != null) {
                var destroyed = false
                try {
                    // Waits for whatever job the card holds at this point; a null job skips the
                    // wait.
                    card.job?.await()
                } catch (exception: Exception) {
                    Logger16.info("launch handle cancel, " + exception.message)
                    // A cancellation with the "destroy" message skips showing the card
                    if (exception is CancellationException && exception.message == "destroy") {
                        destroyed = true
                    }
                }
                if (!destroyed) {
                    card.eventTracker?.track(card.cardType, "card_show")
                    Logger16.info("real start show")
                    // Stops any running card animation before the view is moved, so an older
                    // animator cannot keep changing it.
                    card.animator?.cancel()
                    // Android does not allow adding a view that still has a parent, so the view is
                    // detached before being added to the container.
                    removeFromParent(view)
                    card.container?.addView(view, view.layoutParams)

                    // Without an animationHost the view is added as it is, with no fade or slide.
                    if (card.animationHost != null) {
                        view.alpha = 0.0f
                        // The view starts one layout height below its final position. For example,
                        // with height 300 it slides from 300 to 0 while fading from 0 to 1.
                        view.translationY = view.layoutParams.height.toFloat()
                        ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            PropertyValuesHolder.ofFloat(View.ALPHA, *floatArrayOf(0.0f, 1.0f)),
                            PropertyValuesHolder.ofFloat(
                                View.TRANSLATION_Y,
                                *floatArrayOf(view.layoutParams.height.toFloat(), 0.0f)
                            )
                        ).apply {
                            // The animation begins 200 ms after start and runs 290 ms, so it ends
                            // about 490 ms after start is called.
                            startDelay = 200
                            interpolator = LinearInterpolator()
                            duration = 290
                            // The animator is stored on the card so a later show or dismiss can
                            // cancel it.
                            card.animator = this
                            addListener(CardAnimatorListener(card, view, 1))
                            start()
                            card.visibilityListener?.onAnimationStart()
                        }
                    }
                }
            }
        } else {
            Logger16.debug("no need show anim")
        }
        // Cancels the card's job after the show steps finish, so it cannot outlive this request.
        card.job?.cancel()
        TraceLogger.end("SeaEcLiveFeedCard@bf0f.showCardIfNeeded\$1");
    }

}
