/*
 * Binds a container card model into a vertical LinearLayout. It sets the layout's alignment, then
 * creates one child card view per visible entry and spaces the views apart vertically.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.pipo.stellar.base.model.ContainerCardDO
import com.ss.android.ugc.tiktok.lite.R

class StellarVerticalContainerBinder : BaseCardHolder() {

    public override fun getLayoutId2(): Int {
        return R.layout.aan
    }

    override fun bindData(view: View, o: Any?, theme: CardTheme?) {
        // Throws here if o is null or not a ContainerCardDO, before the base bind runs.
        val ccdo = o as ContainerCardDO
        super.bindData(view, ccdo, theme)
        val lv = view.findViewById<LinearLayout>(R.id.vertical_scroll_root)
        lv.orientation = LinearLayout.VERTICAL
        ccdo.layoutParam?.gravity?.let {
            // Only "center_horizontal" and "right" are mapped. Any other string aligns to START,
            // and a null gravity leaves the current value.
            lv.gravity = when (it) {
                "center_horizontal" -> Gravity.CENTER_HORIZONTAL
                "right" -> Gravity.END
                else -> Gravity.START
            }
        }
        lv.setupScrollRoot()

        ccdo.cardList?.filter { it.cardShow == '1'.toString() }?.forEachIndexed { index, cdo ->
            val card = createCard(view.context, cardInfo, cdo, null)
            val cardView = card?.getCardView()
            cardView?.let {
                // index counts filtered entries, so if the first card yields no view, the next one
                // is still spaced. With 8px spacing and a 4px top margin, the top margin becomes
                // 12px.
                if (index != 0) {
                    val space = view.context.toWidthPx(ccdo.layoutParam?.itemSpaceVertical)
                    // the spacing is added on top of the card's own top margin
                    val topMargin = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                    it.updateMargin(top = space + topMargin)
                }
                lv.addView(cardView)
            }
        }

    }
}
