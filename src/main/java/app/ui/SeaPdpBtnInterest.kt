/*
 * Builds the bottom button interest text. buildBottomInterest looks up a configured interest by
 * type and turns its desc and subDesc items into text and divider models, filling placeholders
 * from strValueMap. When no main item results, it falls back to the buy button's own text or a
 * built-in string. putBuyButtonInterest separately parses the da_info string and stores the result
 * in the store.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BuyButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.view.btninterest.model.SeaPdpBottomBtnInterest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.view.btninterest.model.SeaPdpBottomBtnInterestItem
import com.ss.android.ugc.tiktok.lite.R

private fun SeaPdpBottomBtnInterestItem.toInterestItem(
    strValueMap: Map<String, Any?>?
): ItemBase? {
    return when {
        // Each non-blank placeholder key is replaced by its String value, so "Save {p}" with "{p}"
        // mapped to "5%" gives "Save 5%". A missing or blank value returns null from the whole
        // function, dropping the item. A non-String value fails the cast.
        type == InterestItemType.TEXT.type && !text.isNullOrBlank() -> {
            var text = text
            placeholderKeys?.forEach { placeholderKey ->
                if (placeholderKey.isNullOrBlank()) return@forEach
                val value = strValueMap?.get(placeholderKey) as String?

                if (value.isNullOrBlank()) return null
                text = text.replace(placeholderKey, value)
            }
            TextButtonModel(text)
        }
        type == InterestItemType.DIVIDER.type -> DividerItem3()
        else -> null
    }
}

internal fun buildBottomInterest(
    btnInterestMap: Map<String, SeaPdpBottomBtnInterest>?,
    interestType: String,
    strValueMap: Map<String, Any?>?,
    buyButton: BuyButton?,
    isShared: Boolean?,
    activity: HostActivity
): BottomInterest {
    val interest = btnInterestMap?.get(interestType)
    if (interest != null) {
        val mainInterestList = mutableListOf<ItemBase>()
        interest.desc?.forEach { item ->
            item?.toInterestItem(strValueMap)?.let { mainInterestList.add(it) }
        }
        // The fallback is used only when no main item survives; an empty sub list is allowed.
        if (mainInterestList.isEmpty()) {
            return buttonFallbackInterest(buyButton, isShared, activity)
        }
        val subInterestList = mutableListOf<ItemBase>()
        interest.subDesc?.forEach { item ->
            item?.toInterestItem(strValueMap)?.let { subInterestList.add(it) }
        }
        return BottomInterest(mainInterestList, subInterestList)
    }

    return buttonFallbackInterest(buyButton, isShared, activity)
}

internal fun buttonFallbackInterest(
    buyButton: BuyButton?,
    isShared: Boolean?,
    activity: HostActivity
): BottomInterest {
    val desc = buyButton?.desc
    val mainText: String
    val subText: String?
    if (desc.isNullOrBlank()) {
        mainText = if (isShared == true) {
            activity.getString(R.string.hk7)
        } else {
            activity.getString(R.string.hip)
        }
        subText = null
    } else {
        mainText = desc
        subText = buyButton?.subDesc
    }
    return BottomInterest(
        listOf(
            TextButtonModel(
                mainText
            )
        ),
        if (subText.isNullOrBlank()) {
            emptyList()
        } else {
            listOf(TextButtonModel(subText))
        }
    )
}

internal fun SeaCoreBizStore.putBuyButtonInterest(strValueMap: Map<String, Any?>?) {
    // If da_info is absent, null is passed to put under the key, replacing any earlier value
    // there.
    val daInfo = strValueMap?.get("da_info") as String?
    val daInfoMap = if (strValueMap != null && daInfo != null) {
        JsonMapUtils6.parseMap(daInfo)
    } else {
        null
    }
    put(
        "key_bottom_buy_button_interest",
        daInfoMap
    )
}
