/*
 * Handles button taps on a live-stream voucher pop card held by a slot, with one set of actions
 * for surprise vouchers and another for regular ones. Taps launch claim or pin network calls on IO
 * coroutines. A successful claim writes the server's voucher data back into the slot's popupCard,
 * hands the card to LiveVoucherCardStrategy on the main thread, notifies the slot and may post a
 * coupon-card event. Report helpers build one JSON from slot params, the voucher's daInfo and BTM
 * page params, then send it through CartReporter. All shared state lives in the slot: its params,
 * view and popupCard.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.VoucherApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ClaimInfo
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * isAuthor chooses between author and viewer event names and report fields, and it is also sent
 * with every claim request.
 */
class SurpriseVoucherPresenter(
    val isAuthor: Boolean,
    slot: VoucherPopCardSlot
) : CouponCardHandler {

    /**
     * The slot is kept under the wider BasePopCardSlot<RecordHolder> type, so only that type's
     * members are used below.
     */
    val slot: BasePopCardSlot<RecordHolder> = slot

    override fun id(): Int = 0

    /**
     * The surprise flag is read again on every tap, so taps go to whichever branch matches the
     * card's current voucher. product and position are not read.
     */
    override fun onButtonClick(btnId: String, product: Product?, position: Int?) {
        // A missing card or voucher counts as not surprise, so the tap falls to the regular
        // branch.
        val isSurprise = slot.popupCard?.popVoucher?.isSurpriseType() ?: false
        if (isSurprise) {
            when (btnId) {
                "pin_button" -> CoroutineScope(Dispatchers.IO).launch {
                    // Each network tap launches its own coroutine in a new IO scope. The suspend
                    // functions switch to Main themselves wherever they touch views or toasts.
                    pinVoucher()
                }
                "button" -> CoroutineScope(Dispatchers.IO).launch {
                    claimVoucher()
                }
                "term" -> {
                    val sm = slot.popupCard?.popVoucher?.surpriseVoucherExt
                    // Nothing opens when the voucher has no term schema. The route uses the slot
                    // view's context.
                    sm?.termSchema?.let {
                        SmartRouter.buildRoute(slot.view?.context, it).open()
                    }
                }
                "close" -> reportClickEvent(null, "close")
                "after_scrolling" -> {
                    // Any error thrown while reading the setting falls back to 0. In
                    // showCouponCard, 1 posts a bare card event and any other value posts
                    // voucher-specific params.
                    val type = try {
                        SettingsManager.getPrimaryProvider()
                            .getIntValue(
                                31744,
                                0, "ttec_live_surprise_coupon_manual_claim_type", true
                            )
                    } catch (e: Throwable) {
                        0
                    }
                    showCouponCard(type, true)
                }
            }
        } else {
            // The regular branch has no "term" or "after_scrolling" handling. Unknown button ids
            // are ignored in both branches.
            when (btnId) {
                "close" -> reportClickEvent(null, "close")
                "button" -> CoroutineScope(Dispatchers.IO).launch {
                    claimAndRefresh()
                }
                "pin_button" -> CoroutineScope(Dispatchers.IO).launch {
                    pinVoucherWithMessage()
                }
            }
        }
    }

    /**
     * Claims a regular voucher with source 4, replaces the card's voucher with the returned one
     * and refreshes the card. The success or failure result is reported on every path.
     */
    suspend fun claimAndRefresh() {
        val voucher = slot.popupCard?.popVoucher
        // autoClaim is true only for a present voucher whose type is valid. It selects the refresh
        // button id and the tracked method, "auto_claim" or "manual_claim".
        val autoClaim = voucher != null && voucher.isVoucherTypeValid()
        val roomId = slot.params?.getParam("room_id")


        // A missing room id is sent as 0. Any exception becomes null and takes the failure path
        // below.
        val claimResp = try {
            VoucherApi.getInstance().claimVoucher2(
                voucher?.voucherTypeId,
                roomId?.let { CastLongProtector.parseLong(it) } ?: 0,
                isAuthor,
                voucher?.task?.userTaskId,
                4,
                slot.params?.getParam("author_id"))
        } catch (e: Exception) {
            null
        }
        val type = if (autoClaim) {
            "auto_claim"
        } else {
            "manual_claim"
        }

        // Because a string id is passed, showToast shows that resource and not the server message.
        // With no response at all, the fail reason is the text "null".
        if (claimResp == null || claimResp.code != 0 || claimResp.data == null) {
            showToast(R.string.hjy, claimResp?.message ?: "")
            reportClaimResult(0, claimResp?.code.toString())
            return
        }

        // The banner refresh event is sent before the card check, so it fires even when the card
        // is gone.
        pluggableSpi(IEventCenter::class.java)?.let { eventCenter ->
            val params = JSONObject()
            eventCenter.sendEvent("ec_shop_bag_top_banner_coupon_refresh", params.toEventData())
        }
        val card = slot.popupCard
        // Without a card, success is still reported but nothing is redrawn.
        if (card == null) {
            reportClaimResult(1, "")
            return
        }
        // The whole voucher is replaced by the returned liveVoucher, which may be null.
        card.popVoucher = (claimResp?.data as ClaimInfo?)?.liveVoucher
        if (autoClaim) {
            // Only when the returned voucher is valid is the coupon card opened, followed by a
            // 1000 ms wait before the pop card is updated.
            if ((claimResp?.data as ClaimInfo?)?.liveVoucher?.isVoucherTypeValid() == true) {
                showCouponCard(0, true)
                delay(1000)
            }
            withContext(Dispatchers.Main) {
                // slot.onCardDataChanged runs inside let whatever handleCardUpdated returns.
                LiveVoucherCardStrategy.handleCardUpdated(
                    card, slot.slotId, LiveVoucherCardController.BTN_CLAIM_REFRESH
                ).let {
                    slot.onCardDataChanged(card = card)
                }
                withContext(Dispatchers.Default) {
                    LiveVoucherCardController.track(
                        result = 1,
                        orderId = card.popVoucher?.voucherTypeId,
                        sellerId = slot.params?.getParam("room_id"),
                        method = type
                    )
                }
            }
            reportClaimResult(1, "")
        } else {
            // The manual path refreshes with BTN_PIN_REFRESH in place of BTN_CLAIM_REFRESH.
            withContext(Dispatchers.Main) {
                LiveVoucherCardStrategy.handleCardUpdated(
                    card, slot.slotId, LiveVoucherCardController.BTN_PIN_REFRESH
                ).let {
                    slot.onCardDataChanged(card = card)
                }
                withContext(Dispatchers.Main) {
                    LiveVoucherCardController.track(
                        result = 1,
                        orderId = card.popVoucher?.voucherTypeId,
                        sellerId = slot.params?.getParam("room_id"),
                        method = type
                    )
                }
            }
            reportClaimResult(1, "")
        }
    }


    /**
     * Claims a surprise voucher. It copies only status and action onto the existing voucher, may
     * follow the author, then opens the coupon card.
     */
    suspend fun claimVoucher() {
        val voucher = slot.popupCard?.popVoucher
        // This raw follow_status value is compared with "0" and passed as a boolean to
        // FollowResultCallback.
        val applog = slot.params?.getParam("follow_status")
        val roomId = slot.params?.getParam("room_id")
        // Task type 4 sends source 5. Any other type, or a missing voucher or task, sends 3.
        val source = if (voucher?.task?.type == 4) 5 else 3
        val claimResp = try {
            VoucherApi.getInstance().claimVoucher2(
                voucher?.voucherTypeId,
                roomId?.let { CastLongProtector.parseLong(it) } ?: 0,
                isAuthor,
                voucher?.task?.userTaskId,
                source,
                slot.params?.getParam("author_id")
            )
        } catch (e: Exception) {
            null
        }
        // Failure handling matches claimAndRefresh: a null response, a nonzero code or null data
        // all count.
        if (claimResp == null || claimResp.code != 0 || claimResp.data == null) {
            showToast(R.string.hjy, claimResp?.message ?: "")
            reportClaimResult(0, claimResp?.code.toString())
            return
        }
        val card = slot.popupCard
        // If the card has no voucher, nothing is copied, but the card is still passed to the
        // strategy and the slot is notified.
        card?.let { c ->
            c.popVoucher?.let { pv ->
                // 更新pv的状态
                pv.status = (claimResp?.data as ClaimInfo?)?.liveVoucher?.status
                pv.action = (claimResp?.data as ClaimInfo?)?.liveVoucher?.action
            }
            withContext(Dispatchers.Main) {
                LiveVoucherCardStrategy.handleCardUpdated(
                    c, slot.slotId,
                    LiveVoucherCardStrategy.BTN_SURPRISE_CLAIM_SUCCESS
                ).apply {
                    slot.onCardDataChanged(c)
                }
            }
        }
        // voucher was read before the claim. When it is pinnable, a follow request for the author
        // is sent.
        val auto = voucher?.isPinnable() ?: false

        if (auto) {
            // The follow is skipped when the slot view or its context is missing.
            slot.view?.context?.let { ctx ->
                val roomId = slot.params?.getParam("room_id")
                val authorId = slot.params?.getParam("author_id")
                (ServiceManager.get().getService(ILiveOuterService::class.java)).getFollowHelper()
                    .followUser(ctx, JSONObject().apply {
                        put("room_id", roomId)
                        put("user_id", authorId)
                        put("from_label", "live_pin")
                    }, FollowResultCallback(applog == "0", slot.params))
            }
        }
        // After a successful claim the coupon card is always opened. The follow toast flag is set
        // when the voucher is pinnable.
        showCouponCard(0, true)
        reportClaimResult(1, "")
    }

    /**
     * Pins the surprise voucher card with 2 as the seventh request field. String ids are parsed to
     * Long, and absent ones stay null.
     */
    suspend fun pinVoucher() {
        val roomId = slot.params?.getParam("room_id")
        val pinResp = try {
            RetrofitFactory.get().create(ProductListApi::class.java).pinVoucherCard(
                ProductListApi.PinVoucherRequest(
                    roomId?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.sellerId?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.popVoucher?.voucherTypeId?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.popVoucher?.task?.id?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.popVoucher?.task?.type,
                    2,
                    slot.popupCard?.popVoucher?.liveVoucherType,
                    slot.popupCard?.popVoucher?.creatorOperationUniqueId,
                    slot.popupCard?.popVoucher?.surpriseVoucherExt?.voucherMaxFaceValue
                )
            )
        } catch (e: Exception) {
            null
        }
        // The toast template comes from button config "1". {{duration}} is replaced with the
        // provider's duration divided by 1000. No toast appears on failure or when the template is
        // missing.
        if (pinResp?.isSuccess() == true) {
            slot.popupCard?.anchorPinCardConfig?.buttonConfig?.get("1")?.toast?.replace(
                "{{duration}}",
                "${(DisplayDurationProvider.getInstance().getDuration(null) / 1000)}"
            )?.let { showToast(null, it) }
        }
        // The pin click is reported whether or not the request succeeded. A null card type gives
        // the default module id.
        reportClickEvent(null, "pin")
    }

    /**
     * Always uses the viewer field set with card type 4, even when isAuthor is true.
     */
    fun reportClaimResult(
        isSuccess: Int,
        failReason: String?,
    ) {
        val params = buildReportParams(false, 4)

        params.put("is_success", isSuccess)
        params.put("fail_reason", failReason)
        params.put("coupon_zone", "live_popup_card")


        CartReporter.reportEvent("livesdk_tiktokec_coupon_result", params)
    }

    /**
     * Authors and viewers send different event names. Only the field set from buildReportParams
     * and the click_for value are shared.
     */
    fun reportClickEvent(type: Int?, forPush: String?) {
        if (isAuthor) {
            val params = buildReportParams(true, type)
            params.put("click_for", forPush)
            CartReporter.reportEvent("livesdk_tiktokec_module_click", params)
        } else {
            val params = buildReportParams(false, type)
            params.put("click_for", forPush)
            CartReporter.reportEvent(
                "livesdk_tiktokec_live_coupon_pin_card_click_user",
                params
            )

        }
    }

    /**
     * The isAuthor parameter hides the property of the same name, so callers choose the field set.
     */
    fun buildReportParams(isAuthor: Boolean, cardType: Int?): JSONObject {

        val params = slot.params

        val authorId = params?.getParam("author_id")
        val roomId = params?.getParam("room_id")
        val sourcePageType = params?.getParam("source_page_type")
        val daInfoObj = slot.popupCard?.popVoucher?.daInfo
        val btmFinder = PageFinder.via(slot.view)
        // Types 4 and 5 share one module id. Null and any unlisted type get the default.
        val moduleId = when (cardType) {
            3 -> "c863006.d20677"
            7 -> "c863006.d877107"
            5, 4 -> "c863006.d2411"
            else -> "c863006.d0"
        }
        // keep only BTM params whose value is present
        val btmParams = BtmSDK.createReportParams(moduleId, btmFinder).entries
            .mapNotNull { it.value?.toString()?.let { value -> it.key to value } }
            .toMap()


        // The author field set has fixed page, module, user type and live status values, and none
        // of the viewer tracking params.
        if (isAuthor) {
            val reportParams = JSONObject().apply {
                put("EVENT_ORIGIN_FEATURE", "TEMAI")
                put("author_id", authorId)
                put("room_id", roomId)
                put("source_page_type", sourcePageType ?: "live")
                put("page_name", "live")
                put("module_name", "on_screen_live_coupon")
                put("user_type", "author")
                put("live_status", "during_live")
            }
            // daInfo entries are written after the fixed fields and BTM entries after daInfo. On a
            // shared key the later source wins, so a daInfo "room_id" would replace the slot's
            // value.
            daInfoObj?.forEach {
                reportParams.put(it.key, it.value)
            }
            btmParams.forEach {
                reportParams.put(it.key, it.value)
            }
            return reportParams
        } else {
            val reportParams = JSONObject().apply {
                put("EVENT_ORIGIN_FEATURE", "TEMAI")
                put("author_id", authorId)
                put("room_id", roomId)
                put("page_name", "live")
                // org.json removes a key when put receives null, so missing slot params are left
                // out of the report.
                put("enter_from_merge", params?.getParam("enter_from_merge"))
                put("enter_method", params?.getParam("enter_method"))
                put("action_type", params?.getParam("action_type"))
                put("track_id", params?.getParam("track_id"))
                put("source_page_type", sourcePageType ?: "live")
                put("follow_status", params?.getParam("follow_status"))
                put("is_ad", params?.getParam("is_ad"))
                put("request_id", params?.getParam("request_id"))
            }
            daInfoObj?.forEach {
                reportParams.put(it.key, it.value)
            }
            btmParams.forEach {
                reportParams.put(it.key, it.value)
            }
            return reportParams
        }
    }

    /**
     * isPin only gates the follow toast flag, and every caller here passes true.
     */
    fun showCouponCard(type: Int, isPin: Boolean) {
        val roomId = slot.params?.getParam("room_id")
        if (type == 1) {
            EventBus3.post(
                CouponCardEvent(
                    roomId ?: "",
                    null,
                    "live_coupon_card",
                    mapOf()
                )
            )
        } else {
            // render_params holds voucher_type_id only when the voucher has one. Otherwise it is
            // an empty map.
            val vo = slot.popupCard?.popVoucher
            EventBus3.post(
                CouponCardEvent(
                    roomId ?: "", null, "live_coupon_card", mapOf(
                        "content_params" to mapOf(
                            "render_type" to 1,
                            "is_filter" to true,
                            "disable_top_render" to false,
                            "render_params" to (vo?.voucherTypeId?.let { mapOf("voucher_type_id" to it) } ?: mapOf()),
                            "hide_navbar_back" to "1"
                        ).plus(
                            if (vo?.isPinnable() == true && isPin) {
                                // This flag is added only for a pinnable voucher when isPin is
                                // true.
                                mapOf(
                                    "show_seller_follow_coupon_toast" to 1
                                )
                            } else {
                                mapOf()
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * Runs on Main. A string id takes precedence over the message. An empty or null message with
     * no id shows nothing.
     */
    suspend fun showToast(stringId: Int?, message: String?) {
        withContext(Dispatchers.Main) {
            if (stringId != null) {
                DmtToast.makePositiveToast(
                    slot.view?.context,
                    stringId
                ).show()
            } else if (!TextUtils.isEmpty(message)) {
                message?.topToast()
            }
        }
    }

    /**
     * Pins a regular voucher with 1 as the seventh request field. On success it shows the message
     * from the response data, which is cast to BaseResponse, and it sends no click report.
     */
    suspend fun pinVoucherWithMessage() {
        val roomId = slot.params?.getParam("room_id")
        val pinResp = try {
            RetrofitFactory.get().create(ProductListApi::class.java).pinVoucherCard(
                ProductListApi.PinVoucherRequest(
                    roomId?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.sellerId?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.popVoucher?.voucherTypeId?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.popVoucher?.task?.id?.let { CastLongProtector.parseLong(it) },
                    slot.popupCard?.popVoucher?.task?.type,
                    1,
                    slot.popupCard?.popVoucher?.liveVoucherType,
                    slot.popupCard?.popVoucher?.creatorOperationUniqueId,
                    slot.popupCard?.popVoucher?.surpriseVoucherExt?.voucherMaxFaceValue
                )
            )
        } catch (e: Exception) {
            null
        }
        if (pinResp?.isSuccess() == true) {
            showToast(null, (pinResp.data as BaseResponse).message)
        }
    }
}
