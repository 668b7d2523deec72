/*
 * A coin banner item whose title is always R.string.vof, shown with style 8 over a span count of
 * 3.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

data class SimpleBanner private constructor(
    val title: Int,
    val withoutPrice: Boolean,
    val coins: Long,
    val discount: String,
    val price: String,
) : CustomBannerItem {

    /**
     * The only public constructor; it fixes the title and takes withoutPrice as the last argument.
     */
    constructor(
        coins: Long,
        discount: String,
        price: String,
        withoutPrice: Boolean
    ) : this(R.string.vof, withoutPrice, coins, discount, price)

    override fun getStyle(): Int = 8

    override fun getSpanCount(): Int = 3

    override fun toString(): String {
        return "WebBannerGuideData(title=$title, withoutPrice=$withoutPrice, coins=$coins, discount=$discount, price=$price)"
    }
}
