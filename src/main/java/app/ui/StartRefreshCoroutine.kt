/*
 * Polls a refresh request for the pop card of a live room in a loop and hands each rebuilt card to
 * the manager's callback. After an optional first delay, each pass checks that the scope is still
 * active. Only if the manager is visible and the holder has a card does it send a request, and it
 * accepts the answer only when its card type and id match the holder's card. It then builds a new
 * UsPopupCardVO and flags whether the visible content changed. The loop keeps lastCard and
 * traceCode across passes, and ends when the scope is inactive or the display duration drops below
 * the threshold.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.Product

    private suspend fun startRefresh(
        initialDelay: Long,
        initialTraceCode: String,
        manager: UsPopCardRefreshManager,
        interval: Long,
        cardHolder: BaseCardHolder<*>,
        usePrimaryDuration: Boolean,
        roomId: String,
        lastCard: ValueHolder<UsPopupCardVO>,
        productItemRefresh: String,
        durationRefresh: Int,
        scope: NewCoroutineScope,
    ) {
        // Every exit path ends this trace event exactly once: the early return when the scope is
        // inactive, and the break after the loop.
        TraceManager.localTraceEventBegin("UsPopCardRefreshManager@7978.startRefresh\$1")
        // A zero or negative initialDelay skips the wait, so the first request goes out at once.
        if (initialDelay > 0) {
            DelayUtils.delay(initialDelay)
        }
        // The first request is tagged with the caller's trace code. Every later pass is tagged
        // "timer", which is set at the bottom of the loop.
        val traceCode = ValueHolder<String>()
        traceCode.element = initialTraceCode
        while (true) {
            // Checked at the top of every pass, including right after the interval delay, so a
            // cancelled scope never triggers one more request.
            if (!NewCoroutineScopeFactory.isActive(scope)) {
                TraceManager.localTraceEventEnd("UsPopCardRefreshManager@7978.startRefresh\$1")
                return
            }
            if (manager.isVisible) {
                // The time is stamped before the card check, so it moves forward on every visible
                // pass even when no request is sent because the holder has no card.
                manager.lastRequestTime = SystemClock.elapsedRealtime()
                LoggerKit.i("startRefresh api start interval = $interval")

                val card = cardHolder.popupCard
                if (card != null) {
                    // Any exception from the fetch is turned into null. Such a pass changes
                    // nothing, and the loop still goes on to the duration check.
                    val response: ApiResponse<BaseResponse<PopProductResp>>? = try {
                        DispersionApi.fetchDispersionResponseGeneric(
                            manager.scope,
                            roomId,
                            DispersionInfoFactory.createDispersionInfo(3, roomId),
                            null,
                            UsPopCardRefreshRequest(roomId, lastCard, productItemRefresh, durationRefresh)
                        )
                    } catch (_: Exception) {
                        null
                    }

                    if (response != null) {
                        // A response that is not a success still counts as non-null here, but its
                        // data is treated as null, so it fails the match and is reported.
                        val data = if (response.isSuccess) response.body?.data else null
                        // The holder is read again after the request rather than reusing card.
                        // This runs even when the data does not match, so lastCard always tracks
                        // the holder's card once any response arrives.
                        lastCard.element = cardHolder.popupCard
                        // Both the card type and popCardId must equal those of the card now in the
                        // holder. For example, a holder card with type 1 and id 5 and data with
                        // type 1 and id 6 fails the match and goes to the report branch.
                        val matched = (
                            data != null &&
                                data.validCardData() != null &&
                                lastCard.element?.cardType == data.cardType &&
                                lastCard.element?.popCardId == data.popCardId
                            )

                        if (matched) {
                            PinCardUtils.applyResponse(response, roomId, false)

                            if (data != null) {
                                if (OecDataUtils.isPinCoupon(data.pinCardConfig)) {
                                    EventBuilder21.forRoom(roomId).addParam("room_is_pin_coupon", "1")
                                }
                                // The payload extracted from the response replaces the one in
                                // data. validCardData is then checked again before a card is
                                // built.
                                data.cardPayload = PinCardUtils.extractPayload(response)

                                if (data.validCardData() != null) {
                                    val newCard = UsPopupCardVO.createPopupCard(
                                        null,
                                        data.cardPayload,
                                        null,
                                        data.product ?: Product(
                                            "", "", null, null, "", "", 0, null, 0, "", "", "", 0, "", "",
                                            null, null, null, null, null, null, null, null, null, null, null, null,
                                            null, null, 0, null, null, null, null, null, null, null, null, null, null,
                                            null, null, null, null, null, null, 0, null, null, null, null, null, null
                                        ),
                                        data.startTime,
                                        data.serverTime,
                                        data.flashSaleAtmosphereInfo,
                                        data.flashSaleControl,
                                        data.bagIndex,
                                        data.promotionStyleConfig,
                                        data.assistantSwitch,
                                        data.cardType,
                                        data.shoppingBagList,
                                        data.buyButtonConfig?.pinCardBuyButtonConfig,
                                        data.muralProtocol,
                                        data.pdpTopBubble,
                                        data.nextActionInfo,
                                        data.popCardId,
                                        data.lynxCardInfo,
                                        data.pinCardConfig,
                                        data.productCardConfig,
                                        data.auctionData,
                                        data.bffData
                                    )

                                    // bagIndex is also passed to the factory. Setting it here
                                    // fixes the field's value whatever the factory did with it.
                                    // liveBagAndPinCardType is not a factory argument, so it can
                                    // only be set this way.
                                    newCard.bagIndex = data.bagIndex
                                    newCard.liveBagAndPinCardType = data.liveBagAndPinCardType
                                    // Atmosphere tags from the previous card are appended to the
                                    // new card, so they carry over across refreshes.
                                    val anchor = lastCard.element
                                    if (anchor != null) {
                                        val tags = anchor.atmosphereTags
                                        if (tags != null) {
                                            newCard.atmosphereTags.addAll(tags)
                                        }
                                    }

                                    // Cards of type 2 skip the comparison and are always sent with
                                    // the changed flag set to true.
                                    if (data.cardType == 2) {
                                        LoggerKit.i("startRefresh new pop list data")
                                        manager.callback?.onPopupCard(
                                            newCard,
                                            true,
                                            traceCode.element,
                                            "/aweme/v1/oec/live/product/pop_refresh",
                                            emptyMap()
                                        )
                                    } else {
                                        val oldCard = lastCard.element
                                        // With no previous card, the new one always counts as
                                        // changed.
                                        val diff = if (oldCard == null) {
                                            true
                                        } else {
                                            val oldInfo = oldCard.promotionInfo
                                            val newInfo = newCard.promotionInfo
                                            val oldLabels = oldInfo?.promotionLabels
                                            val newLabels = newInfo?.promotionLabels
                                            // The label lists must be the same size and have equal
                                            // text at each index. Two null lists count as equal
                                            // because the loop is skipped. A null list and an
                                            // empty list differ, because null is not equal to 0.
                                            val labelTextSame = if (oldLabels?.size == newLabels?.size) {
                                                var ok = true
                                                if (oldLabels != null) {
                                                    for (i in oldLabels.indices) {
                                                        val newText = newLabels?.getOrNull(i)?.text
                                                        if (newText != ListProtector.get(oldLabels, i).text) {
                                                            ok = false
                                                            break
                                                        }
                                                    }
                                                }
                                                ok
                                            } else {
                                                false
                                            }
                                            // The price is compared only when the labels match.
                                            // For example, labels ["A","B"] against ["A","C"] make
                                            // labelTextSame false, so priceSame is false and the
                                            // card counts as changed without looking at the price.
                                            val priceSame = labelTextSame && (
                                                oldInfo?.productPrice?.minPrice?.salePriceFormat ==
                                                    newInfo?.productPrice?.minPrice?.salePriceFormat
                                                )

                                            if (priceSame) {
                                                val oldItems = oldCard.sellingView?.sellingItems
                                                val newItems = newCard.sellingView?.sellingItems
                                                // The selling items are compared the same way as the
                                                // labels, using showText at each index.
                                                val sellItemsSame = if (oldItems?.size == newItems?.size) {
                                                    var ok = true
                                                    if (oldItems != null) {
                                                        for (i in oldItems.indices) {
                                                            val newText = newItems?.getOrNull(i)?.showText
                                                            if (newText != ListProtector.get(oldItems, i).showText) {
                                                                ok = false
                                                                break
                                                            }
                                                        }
                                                    }
                                                    ok
                                                } else {
                                                    false
                                                }

                                                // Once the labels and price match, the card counts
                                                // as unchanged only if the selling items,
                                                // productStatus and bagIndex also all match. A
                                                // difference in any one of them marks it as changed.
                                                !(sellItemsSame &&
                                                    oldCard.productStatus == newCard.productStatus &&
                                                    oldCard.bagIndex == newCard.bagIndex)
                                            } else {
                                                true
                                            }
                                        }

                                        if (diff) {
                                            LoggerKit.i("startRefresh new pop data")
                                            manager.callback?.onPopupCard(
                                                newCard,
                                                true,
                                                traceCode.element,
                                                "/aweme/v1/oec/live/product/pop_refresh",
                                                emptyMap()
                                            )
                                        } else {
                                            LoggerKit.i("pop data same")
                                            // The new card is still delivered when nothing
                                            // changed, with the flag set to false. The callback
                                            // always receives the latest card either way.
                                            manager.callback?.onPopupCard(
                                                newCard,
                                                false,
                                                traceCode.element,
                                                "/aweme/v1/oec/live/product/pop_refresh",
                                                emptyMap()
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // The card snapshot taken before the request is reported, not
                            // lastCard. If data is null, the message shows null for its type and
                            // id.
                            PinCardReporter2.report(
                                LynxEventType.REFRESH_DATA_CHECK,
                                roomId,
                                card.popCardId.toString(),
                                card.cardType,
                                "card not match:${card.cardType} vs ${data?.cardType}" +
                                    ",popCardId:${card.popCardId} vs ${data?.popCardId}"
                            )
                        }
                    }
                }
            } else {
                // When the manager is not visible, no request is sent, but the pass still reaches
                // the duration check and the delay below.
                LoggerKit.i("need refresh but not visible")
            }

            // From here on, every request in later passes carries "timer" as its trace code.
            traceCode.element = "timer"
            val styleConfig = DisplayDurationProvider.getStyleConfig()
            // The duration is looked up by the type of the holder's current card, which can be
            // null when there is no card. It is chosen as primary or secondary by the
            // usePrimaryDuration flag.
            val currentType = cardHolder.popupCard?.cardType
            val duration = if (usePrimaryDuration) {
                styleConfig.getPrimaryDuration(currentType)
            } else {
                styleConfig.getSecondaryDuration(currentType)
            }
            // 时长低于 10_000_000ms 时停止轮询
            if (duration < 10_000_000L) {
                break
            }
            // The wait between passes is fixed at interval. It does not count the time the request
            // took.
            DelayUtils.delay(interval)
        }
        // This is reached only through the duration break. The inactive-scope exit has already
        // closed the trace and returned.
        TraceManager.localTraceEventEnd("UsPopCardRefreshManager@7978.startRefresh\$1")
    }
