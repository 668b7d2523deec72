/*
 * Derives analytics values for gift-subscription events from a gift-sub state and a recommend
 * panel state, either of which may be null. The fill methods write values into a given
 * EventBuilder2 under fixed keys, while the getters return strings or counts for callers to use.
 * Neither state is changed here.
 */
package app.ui

class SubGiftSendState(
    val state: GiftSubState?,
    val panelState: RecommendPanelState?
) {
    fun fillEntranceParams(event: EventBuilder2) {
        event.putValue(state?.roomId, "show_entrance")
        event.putValue(
            if (ViewUtils.isTrue(state?.isAnchor)) "anchor" else "audience",
            "user_type"
        )
        event.putValue(
            if (ViewUtils.isTrue(state?.isAnchor)) "" else state?.subscribeState,
            "subscribe_state"
        )
        event.putValue(state?.anchorId, "anchor_id")
        event.putValue(state?.forAnchorId, "for_anchor_id")
        event.putValue(state?.roomIdValue, "room_id")
        event.putValue(getClickPosition(), "click_position")

        val amount = state?.let { newState ->
            newState.selectedPackage?.usdPriceAmountMicros?.toFloat()
        } ?: 0.0f
        // Prices are in micros, so 4,990,000 gives price_tier "4.99"; with no state or no selected
        // package it is "0.0".
        event.putValue("${amount / 1_000_000f}", "price_tier")

        val currentPrice =
            state?.selectedPackage?.productInfoModel?.priceText?.let(FloatParser::parseDouble)
        val rankingPrices = arrayListOf<Double>()
        state?.packageList?.forEach { pkg ->
            pkg.productInfoModel?.priceText?.let { priceText ->
                FloatParser.parseDouble(priceText)?.let(rankingPrices::add)
            }
        }
        // Ranks the selected price among all parseable list prices. A single price gives null, and
        // a missing selected price or no prices gives "low". Otherwise the minimum is "low", the
        // maximum is "high" and anything else is "middle", so 4.99 among 1.99, 4.99 and 9.99 gives
        // "middle".
        val priceRank: String? = when {
            rankingPrices.size == 1 -> null
            currentPrice == null || rankingPrices.isEmpty() -> "low"
            else -> {
                rankingPrices.sort()
                when (currentPrice) {
                    rankingPrices.first() -> "low"
                    rankingPrices.last() -> "high"
                    else -> "middle"
                }
            }
        }
        event.putValue(priceRank, "price_rank")
        event.putValue(state?.packageList?.size ?: 0, "package_quantity")
    }

    fun getClickPosition(): String {
        return if (state?.category == GiftCategory.RANDOM) {
            "random"
        } else {
            "specific"
        }
    }

    fun fillMaxLimitMoney(event: EventBuilder2) {
        val amlLimit = state?.let { newState ->
            newState.sendData?.amlLimitUsdMicros
        } ?: 0L
        event.putValue(PriceUtil.microsToBigDecimal(amlLimit).toString(), "max_limited_money")
    }

    fun getMaxLimitedQuantity(): String {
        val amlLimit = state?.let { newState ->
            newState.sendData?.amlLimitUsdMicros
        } ?: 0L
        val selectedPackage = state?.selectedPackage
            ?: state?.packageList?.firstOrNull { it.isDefaultPackage }
            ?: state?.packageList?.getOrNull(0)
            ?: return "0"
        // Gives how many whole packages fit within the limit: 10,000,000 micros at a price of
        // 3,000,000 gives "3". The package falls back from selected to default to first, and a
        // zero price gives "0".
        return if (selectedPackage.usdPriceAmountMicros == 0L) {
            0L
        } else {
            amlLimit / selectedPackage.usdPriceAmountMicros
        }.toString()
    }

    fun fillRecommendQuantities(event: EventBuilder2) {
        event.putValue(getRecommendedUserCount(5), "watch_quantity")
        event.putValue(getRecommendedUserCount(4), "gifter_quantity")
        event.putValue(getRecommendedUserCount(1), "friend_quantity")
    }

    /**
     * Counts the entries of selectedUsers whose type matches; the result is 0 when the state or
     * the users are null.
     */
    fun countPackagesByType(type: Int): Int {
        var count = 0
        state?.selectedUsers?.values?.forEach { user ->
            if (user.type == type) {
                count += 1
            }
        }
        return count
    }

    fun getRecommendedUserCount(recommendType: Int): Int {
        val currentPanelState = panelState ?: return 0
        val recommendUserList = currentPanelState
            .panelData
            ?.specificPanelData
            ?.recommendedUsersGroup
            ?.get(currentPanelState.groupKey)
            ?.recommendedUsersList
            ?: return 0
        // Returns the user count of the first group whose recommendType matches, or 0 when there
        // is no match or any step of the lookup is null.
        recommendUserList.forEach { users ->
            if (users.recommendType == recommendType) {
                return users.users.size
            }
        }
        return 0
    }
}
