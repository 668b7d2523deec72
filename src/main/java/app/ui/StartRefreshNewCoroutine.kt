/*
 * Runs one refresh of a popup product card. It reports that a refresh request is being sent, then
 * picks a repository call based on the request item's scene. If the response names the same card
 * type and popCardId as the current card, it builds a fresh UsPopupCardVO from the response and
 * hands it to the repository's popup listener and then to the optional onResult callback. Any
 * other response is reported as a data check failure. run is a suspend function and ends the trace
 * section it opens on every return path.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product
import webcast.data.oec_msg.CommerceInfo
import webcast.data.oec_msg.ReqItem

/**
 * The constructor holds everything one refresh needs. flag goes to whichever repository call runs
 * and later to CardValidator.validate, so one value drives both the request and the validation.
 */
class StartRefreshNewCoroutine(
    private val roomId: String,
    private val cardVo: UsPopupCardVO,
    private val checkFlag: Boolean?,
    private val popCardState: BaseCardHolder2<*>,
    private val reqItem: ReqItem,
    private val repository: LiveProductRepository,
    private val sessionKey: String,
    private val flag: Boolean,
    private val commerceInfo: CommerceInfo,
    private val liveSessionId: String?,
    private val productIndex: Int,
    private val roomTag: String?,
    private val anchorId: String?,
    private val cardKey: String?,
    private val extraParams: Map<String, Any>?,
    private val onResult: ((UsPopupCardVO) -> Unit)?
) {
    suspend fun run() {
        TraceLogger.begin("UsPopCardRefreshManager@7978.startRefreshNew\$1")
        // A null checkFlag is reported as true. The success report further down always passes
        // false in this position.
        PinCardReporter2.reportPinCardMessageStep(
            LynxEventType.POP_REFRESH_REQUEST_SEND,
            roomId,
            cardVo.productId.toString(),
            checkFlag ?: true,
            cardVo.cardType,
            "auctionDataIsNull:${cardVo.auctionData == null}"
        )
        val popupCardVo = popCardState.popupCardVo
        // With no card currently held, nothing is requested, although the send report above has
        // already gone out.
        if (popupCardVo == null) {
            TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
            return
        }
        val scene = reqItem.scene
        // Holds the request path that is later passed to the popup listener. Scenes 1001 and 1003
        // take it from the second element of the repository's returned pair, while 1002 uses a
        // fixed path.
        var request: String = ""
        // Scene picks the endpoint: 1001 pop, 1002 pop refresh, 1003 promotion
        val apiResponse = when (scene) {
            1001 -> {
                Logger.log("startRefresh: requestPop")
                val requestPop = repository.requestPop(
                    roomId,
                    sessionKey,
                    flag,
                    cardVo.productId,
                    commerceInfo,
                    liveSessionId ?: ""
                )
                request = requestPop.second
                requestPop.first
            }
            1002 -> {
                Logger.log("startRefresh: requestPopRefresh")
                request = "/aweme/v1/oec/live/product/pop_refresh"
                repository.requestPopRefresh(
                    index = productIndex,
                    productId = cardVo.productId,
                    roomId = roomId,
                    sessionKey = sessionKey,
                    liveSessionId = liveSessionId ?: "",
                    roomTag = roomTag,
                    anchorId = anchorId,
                    commerceInfo = commerceInfo,
                    isPopCardRefreshPriority = flag
                )
            }
            1003 -> {
                Logger.log("startRefresh: requestPromotion")
                val requestPopPromotion = repository.getPopPromotion(
                    productIndex,
                    roomId,
                    cardVo.productId.toString(),
                    sessionKey,
                    liveSessionId ?: "",
                    flag
                )
                request = requestPopPromotion.second
                requestPopPromotion.first
            }
            else -> {
                TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
                return
            }
        }
        if (apiResponse == null) {
            TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
            return
        }
        // A failed response is treated the same as missing data. isMatchCard then stays false and
        // the mismatch report shows null for the response's cardType and popCardId.
        val baseResponse = if (apiResponse.isSuccess()) apiResponse.data else null
        val data = baseResponse?.data
        var isMatchCard = false
        // A match needs all of the following: data is present, a pop card target is found in it,
        // and both cardType and popCardId equal the current cardVo. For example, cardVo popCardId
        // 5 against response popCardId 6 is a mismatch even when the card types agree.
        baseResponse?.let {
            isMatchCard =
                    data != null && PopCardHelper.getPopCardTargetFromResp(data) != null &&
                    cardVo.cardType == data.cardType &&
                    cardVo.popCardId == data.popCardId
        }
        // The success step is reported whenever data exists, even when the card then fails to
        // match.
        data?.let {
            PinCardReporter2.reportPinCardMessageStep(
                LynxEventType.POP_REFRESH_REQUEST_SUCCESS,
                roomId,
                cardVo.productId.toString(),
                false,
                cardVo.cardType,
                "auctionDataIsNull:${cardVo.auctionData == null}"
            )
        }
        if (isMatchCard) {
            PinCardUtils.bindPinCard(apiResponse, roomId, false)
            if (data != null) {
                if (OecDataUtils.isPinCardValid(data.pinCardConfig)) {
                    EventBuilder.create(roomId).addField("room_is_pin_coupon", "1")
                }
                // pinCardId is overwritten before validation and before pid is read, so the new
                // card carries the resolved id rather than the one the server sent.
                data.pinCardId = PinCardUtils.resolvePinCardId(apiResponse)
                CardValidator.validate(data, flag)
                val pid = data.pinCardId
                // The target is looked up again here. If it is null, no card is built and neither
                // the listener nor onResult is called.
                PopCardHelper.getPopCardTargetFromResp(data)?.let {
                    val createPopupCard = UsPopupCardVO.createPopupCard(
                        pinCardId = pid,
                        product = data.product ?: Product(),
                        startTime = data.startTime,
                        serverTime = data.serverTime,
                        flashSaleAtmosphereInfo = data.flashSaleAtmosphereInfo,
                        flashSaleControl = data.flashSaleControl,
                        bagIndex = data.bagIndex,
                        shoppingBagList = data.shoppingBagList,
                        buyButtonConfig = data.buyButtonConfig?.pinCardBuyButtonConfig,
                        popCardId = data.popCardId,
                        lynxCardInfo = data.lynxCardInfo,
                        pinCardConfig = data.pinCardConfig,
                        productCardConfig = data.productCardConfig,
                        auctionData = data.auctionData,
                        bffData = data.bffData,
                        promotionStyleConfig = data.promotionStyleConfig,
                        assistantSwitch = data.assistantSwitch,
                        cardType = data.cardType,
                        muralProtocol = data.muralProtocol,
                        pdpTopBubble = data.pdpTopBubble,
                        nextActionInfo = data.nextActionInfo
                    )
                    // bagIndex is set again after the factory call, and liveBagAndPinCardType is
                    // copied separately because the factory does not take it.
                    createPopupCard.bagIndex = data.bagIndex
                    createPopupCard.liveBagAndPinCardType = data.liveBagAndPinCardType
                    // The old card's tags come first. They are followed by only those response
                    // tags whose tagType matches this room.
                    createPopupCard.atmosphereTags.addAll(cardVo.atmosphereTags)
                    createPopupCard.atmosphereTags.addAll(
                        data.atmosphereTags.orEmpty().filter {
                            LiveModeRouterAlt.isTagMatch(
                                it.tagType,
                                roomId
                            )
                        }.onEach {
                            // This changes the response's own tag objects. A tag with no product,
                            // or a null productId, gets an empty tagId.
                            it.tagId = data.product?.productId ?: ""
                        }
                    )
                    // The listener is optional, so a null listener skips this step while onResult
                    // still runs afterwards.
                    repository.popupCardListener?.onPopupCard(
                        createPopupCard,
                        true,
                        cardKey,
                        request,
                        extraParams
                    )
                    onResult?.invoke(createPopupCard)
                }
            }
        } else {
            // The mismatch report takes its ids from the holder's current card, which may differ
            // from cardVo, but it compares against the response fields.
            PinCardReporter2.reportDataCheck(
                LynxEventType.REFRESH_DATA_CHECK,
                roomId,
                popupCardVo.popCardId.toString(),
                popupCardVo.cardType,
                "card not match:${popupCardVo.cardType} vs ${data?.cardType},popCardId:${popupCardVo.popCardId} vs ${data?.popCardId}"
            )
        }
        // This closes the trace on the normal path, whether or not the card matched.
        TraceLogger.end("UsPopCardRefreshManager@7978.startRefreshNew\$1")
    }

}
