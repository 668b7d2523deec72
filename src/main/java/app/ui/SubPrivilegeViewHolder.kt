/*
 * Renders the summary row of a subscription privilege list for the package selected in the
 * fragment's view model, with a description text and a price line taken from a plural string. When
 * the summary text is empty the description is hidden. Blocked subscribing, the sub-only preview
 * tab or a missing price hides the price line; otherwise its bracketed price part gets weight 500
 * and a theme color. A rounded background is drawn only when at least one of the two texts is
 * visible.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubOnlySpacePreviewSetting
import com.ss.android.ugc.tiktok.lite.R

class SubPrivilegeViewHolder(view: View) : SubPrivilegeItemHolder(view) {
    
    override fun bind(baseItemModel: BaseItemModel) {
        baseItemModel  as SubPrivilegeItem
        bindItemOnce(baseItemModel)
        // Without a fragment, view model or selected package, the price text is empty and the
        // count is 0.
        val pkgUnitPriceText = baseItemModel.fragment?.getViewModel()?.resolvePriceText() ?: ""
        val selectedSkuId =
            baseItemModel.fragment?.getViewModel()?.findSelectedPackage()
        val showCountText =
            baseItemModel.fragment?.getViewModel()?.let { model ->
                model.findSelectedPackage()?.let { pkg ->
                    model.getPrivilegeData()?.let { data ->
                        SubPrivilegeUtils.countVisibleBenefits(data, pkg)
                    }
                }
            } ?: 0
        val desc = itemView?.findViewById<TextView>(R.id.z8o)
        val divider = itemView?.findViewById<TextView>(R.id.z8k)
        val summaryDesc = selectedSkuId?.packageSummary?.desc
        // A null description is not treated as empty: the view stays visible showing "", and only
        // an empty one hides it and zeroes the price line's top margin.
        if (summaryDesc != null && summaryDesc.isEmpty()) {
            desc?.setGone()
            divider?.let {
                val layoutParams = it.layoutParams
                layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                ViewUtils5.setLayoutParams(it, layoutParams)
            }
        } else {
            desc?.text = selectedSkuId?.packageSummary?.desc ?: ""
        }

        // Hiding the price line here does not skip the text building below.
        if (SubPrivilegeUtils.isSubscribeBlocked(baseItemModel.data)
            || LiveSubOnlySpacePreviewSetting.displaySubOnlyPreviewTab()
            || pkgUnitPriceText.isEmpty()
        ) {
            divider.setGone()
        }
        // the rounded background is only drawn while one of the texts is shown
        if (divider?.let { privilegeDescTextData ->
                val builder = SpannableStringBuilder()
                val context = itemView.context
                val plurals =
                    DisplayUtils3.getQuantityStringFormatted(
                        R.plurals.rr,
                        showCountText,
                        pkgUnitPriceText,
                        showCountText
                    )
                // Requires one [ before one ] in the text; e.g. "3 perks [$1.99]" gives totalPrice
                // "$1.99", shown text "3 perks $1.99" and startIdx 8.
                val totalPrice = plurals.substring(
                    plurals.indexOf('[') + 1, plurals.indexOf(']')
                )
                val totalPriceWithoutBrackets = plurals.replace("[", "", false)
                    .replace("]", "", false)
                // Styling goes to the first match of the price text in the shown string.
                val startIdx = totalPriceWithoutBrackets.indexOf(totalPrice)
                builder.append(totalPriceWithoutBrackets)
                TextStyleHelper.applyTypefaceSpan(
                    builder,
                    startIdx,
                    startIdx + totalPrice.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE,
                    500
                )
                val color = ThemeAttributeResolver.resolveThemeColor(R.attr.esf, context)
                val span = ForegroundColorSpan(color)
                try {
                    builder.setSpan(
                        span,
                        startIdx,
                        startIdx + totalPrice.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } catch (e: Throwable) {
                    // an invalid range leaves the text without the color span
                }
                privilegeDescTextData.text = builder
                // Returned from let; if either this view or desc is visible, the background is
                // set.
                privilegeDescTextData.visibility == View.VISIBLE
            } == true || desc?.visibility == View.VISIBLE
        ) {
            // Stroke width 0 means the shape is only an 8dp rounded fill in the theme color.
            itemView?.background = SubPrivilegeUtils.createRoundedDrawable(
                cornerRadius = DisplayUtils3.dpToPx(8f).toInt(),
                fillColor = ThemeAttributeResolver.resolveThemeColor(
                    R.attr.esa, itemView.context
                ),
                strokeColor = 0,
                strokeWidth = DisplayUtils3.dpToPx(0f).toInt()
            )
        }
    }
}
