/*
 * Text helpers for the super fan purchase UI. They find substrings, format a price line that
 * strikes through the original price when the first and last phases differ, and defer an action
 * while a room flag is false. They also turn a bracketed part of a string into a styled clickable
 * link.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit
import X._0sld

/**
 * 找到 [segment] 在 [string] 中所有出现的位置（包含多次重复），按出现位置升序返回。
 */
fun indexesOf(
    string: String,
    segment: String,
): List<Int> {
    val indexes = mutableListOf<Int>()
    var nextIndex = string.indexOf(segment, startIndex = 0)
    while (nextIndex >= 0) {
        indexes.add(nextIndex)
        // Searching from nextIndex + 1 lets matches overlap; for example, "aa" in "aaa" gives [0,
        // 1].
        nextIndex = string.indexOf(segment, startIndex = nextIndex + 1)
    }
    return indexes
}

fun buildPriceText(context: Context?, payModel: FansProductPayModel): CharSequence {
    val productDetail = payModel.productDetail
    val superFanPackage = payModel.superFanPackage

    if (productDetail != null) {
        val lastPrice = productDetail.getLastPrice()
        val firstPrice = productDetail.getFirstPrice()
        // Equal prices, including a single phase or no phases, show one price. For example,
        // "$4.99" with secondary "€4.60" becomes "($4.99 ≈ €4.60)".
        val isSamePrice = lastPrice == firstPrice
        if (isSamePrice) {
            val finalPrice = if (superFanPackage?.secondarycurrencyprice?.moneyDisplay.isNotNullOrEmpty()) {
                "($firstPrice ≈ ${superFanPackage?.secondarycurrencyprice?.moneyDisplay})"
            } else firstPrice
            return getStringFormatted(R.string.xqf, finalPrice)
        }

        // The opening parenthesis goes before the original price and the closing one after the
        // converted amount, so together they wrap the whole range. This branch reads the offer's
        // secondary price, not the package's.
        val origPriceStr = firstPrice.run { if (superFanPackage?.offerinfo?.secondarycurrencyprice?.moneyDisplay.isNotNullOrEmpty()) "(" + this else this }
        val newPriceStr = lastPrice.run {
            if (superFanPackage?.offerinfo?.secondarycurrencyprice?.moneyDisplay.isNotNullOrEmpty()) "$this ≈ ${superFanPackage?.offerinfo?.secondarycurrencyprice?.moneyDisplay})" else this
        }
        val priceText = getStringFormatted(R.string.xpy, origPriceStr, newPriceStr)
        val spannableText = SpannableString(priceText)

        // 划线和变色只作用在原价本身上
        val startIndex = priceText.indexOf(firstPrice)
        val endIndex = startIndex + firstPrice.length
        if (startIndex >= 0 && endIndex >= 0) {
            // Each span is wrapped on its own, so a failure in one, such as the theme colour
            // lookup, does not stop the other or the return.
            runCatching {
                spannableText.setSpan(
                    StrikethroughSpan(),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }

            runCatching {
                spannableText.setSpan(
                    ForegroundColorSpan(
                        ThemeAttributeResolver.getThemeColor(
                            R.attr.ers,
                            context
                        )
                    ),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
        return spannableText
    } else {
        // Without product details, a fixed string is shown even when a package exists.
        return getStringResource(R.string.xqg)
    }
}

fun runWhenNotLive(roomSC: DataChannel?, action: () -> Unit) {
    // A null flag value is not equal to false, so it takes the immediate path below.
    if (roomSC != null && roomSC.get(FlagTrueStateC::class.java) == false) {
        roomSC?.post(OrientationChangeEvent::class.java)
        // After posting the event, the action is deferred through a chain given 700 ms and the IO
        // and main-thread schedulers. The early return keeps it from also running at once.
        _0sld.LJLJJI(700, TimeUnit.MILLISECONDS)
            .LJJZZI(IoScheduler.instance())
            .LJJJLIIL(MainScheduler.mainThread())
            .LJJLIL { action() }
        return
    }

    action()
}

/**
 * 去掉 [text] 中的 "[" 和 "]"，并给两者之间的文字加上颜色、字体和点击事件。
 */
fun FSFTextView.applyClickableLink(
    text: String,
    fontRes: Int,
    color: Int,
    onClick: () -> Unit,
) {
    val startTag = "["
    val endTag = "]"
    // Only the first "[" and the first "]" are used.
    var startIndex = text.indexOf(startTag)
    var endIndex = text.indexOf(endTag)
    // Without both tags, the view is left unchanged.
    if (startIndex == -1 || endIndex == -1) return
    // The end tag is removed first so startIndex stays valid, and the linked text then spans
    // startIndex to endIndex - 1. For example, "Tap [here] now" gives start 4 and end 9, so "Tap
    // here now" is spanned over 4..8, covering "here".
    val removedEndTag = text.removeRange(endIndex, endIndex + endTag.length)
    val removedStartTag = removedEndTag.removeRange(startIndex, startIndex + startTag.length)

    val spanText = SpannableString(removedStartTag)
    runCatching {
        spanText.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    runCatching {
        spanText.setSpan(
            FontAttrSpan(fontRes, false),
            startIndex,
            endIndex - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    runCatching {
        spanText.setSpan(
            ColoredClickableSpan(color, onClick),
            startIndex,
            endIndex - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    setText(spanText)
    // LinkMovementMethod lets the clickable span receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}
