/*
 * Binds a service-bio header row: a title formatted from a string resource, an optional
 * description, a divider and a verification badge. The description's layout direction and
 * alignment depend on both the text and the UI locale. A description starts at two lines with the
 * expand control hidden. A helper then decides at once, or, when the auto-expand setting is on, a
 * pre-draw listener on the item's view tree decides after layout. Each bind removes the listener
 * from the previous bind before adding a new one. Expand, collapse and badge clicks go through
 * debounced listeners that receive this holder.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsAutoExpandBioSetting
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsServicePlusSingleSkuEnableSetting
import com.ss.android.ugc.tiktok.lite.R
import java.text.Bidi

abstract class SmbInfoViewHolder(view: View, val collapsed: Boolean, heading: String, val sourceLabel: String, val linkListener: ThirdPartyLinkListener, val isLargeMargin: Boolean, val titleResId: Int, val bioSource: PcsServiceBioSource) : RecyclerView.ViewHolder(view) {

    val titleView: ScalableTextView2 = view.findViewById(R.id.title)
    val descContainer: View = view.findViewById(R.id.fco)
    val descView: ScalableTextView2 = view.findViewById(R.id.desc)
    val expandView: ScalableTextView2 = view.findViewById(R.id.h1h)
    val dividerView: View = view.findViewById(R.id.fiz)
    val verifiedBadge: AuthorTextView? = view.findViewById(R.id.verified)

    var bioLayoutListener: ExpandBioPreDrawListener? = null

    /**
     * A null item leaves the views exactly as the previous bind left them.
     */
    open fun bind(item: HeaderItem4?) {
        if (item == null) return

        val title = item.title

        // The title's direction follows only the UI locale, unlike the description below.
        titleView.textDirection = if (isRtl(itemView.context)) TextView.TEXT_DIRECTION_RTL else TextView.TEXT_DIRECTION_LTR
        titleView.text = getStringFormatted(titleResId, title)

        if (item.description.isEmpty()) {
            descView.hide()
            descContainer.hide()
        } else {
            // Base direction of the description text itself, independent of the UI locale
            val isRTL = Bidi(item.description, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseLevel == Bidi.DIRECTION_RIGHT_TO_LEFT
            val isDescRtl = isRtl(descView.context)
            // Alignment is start when the text's own direction matches the UI direction, and end
            // otherwise. For example, an RTL description in an LTR UI gives isRTL true and
            // isDescRtl false, so alignStart is false and the text aligns to its end.
            val alignStart = if (isRTL) isDescRtl else !isDescRtl

            descView.show()
            descView.text = item.description
            descContainer.layoutDirection = if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            descView.textAlignment = if (alignStart) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_TEXT_END
            descView.textDirection = if (isDescRtl) TextView.TEXT_DIRECTION_RTL else TextView.TEXT_DIRECTION_LTR
            // Line count and expand control are reset on every bind, so state from an earlier bind
            // of this holder does not carry over.
            descView.maxLines = 2
            expandView.hide()

            ViewCallProxy.setDebouncedClick(ExpandBioClickListener(this, item), expandView)

            if (!LivePcsAutoExpandBioSetting.getEnabled()) {
                BioTextHelper.applyBioText(descView, item.description, expandView)
            } else {
                // The listener from the previous bind is removed first; without this, each rebind
                // would add another listener tied to an old item.
                bioLayoutListener?.let {
                    if (itemView.viewTreeObserver.isAlive) {
                        ViewCallProxy.removeViewTreeListener(itemView.viewTreeObserver, it)
                    }
                    bioLayoutListener = null
                }

                bioLayoutListener = ExpandBioPreDrawListener(this, item)
                // If the observer is no longer alive, the new listener is kept in the field but
                // never registered.
                if (itemView.viewTreeObserver.isAlive) {
                    ViewCallProxy.addViewTreeListener(itemView.viewTreeObserver, bioLayoutListener)
                }
            }
        }

        // In collapsed mode the divider is hidden; otherwise it becomes the collapse control.
        if (collapsed) {
            dividerView.hide()
        } else {
            ViewCallProxy.setDebouncedClick(CollapseBioClickListener(this), dividerView)
        }

        val verificationInfo = item.verificationInfo
        // A status of 2 on either kybInfo or kycInfo shows the badge. When both are 2, the kyb
        // icon and identification win.
        if (verificationInfo != null && ((verificationInfo.kybInfo?.status == 2) || (verificationInfo.kycInfo?.status == 2))) {
            verifiedBadge?.show()
            val colorAttr = if (LivePcsServicePlusSingleSkuEnableSetting.getValue()) {
                R.attr.esh
            } else {
                R.attr.a0z
            }

            if (verificationInfo.kybInfo?.status == 2) {
                val drawable = IconDrawableBuilder().apply {
                    widthPx = toPx(ScreenUtils9.getSize(16))
                    heightPx = toPx(ScreenUtils9.getSize(16))
                    iconRes = R.raw.icon_briefcase_fill
                    tintAttr = colorAttr
                }
                verifiedBadge?.setStartIcon(drawable)
                // A missing identification shows an empty label next to the icon.
                verifiedBadge?.text = verificationInfo.kybInfo?.identification ?: ""
            } else if (verificationInfo.kycInfo?.status == 2) {
                val drawable = IconDrawableBuilder().apply {
                    widthPx = toPx(ScreenUtils9.getSize(16))
                    heightPx = toPx(ScreenUtils9.getSize(16))
                    iconRes = R.raw.icon_staff_fill
                    tintAttr = colorAttr
                }
                verifiedBadge?.setStartIcon(drawable)
                verifiedBadge?.text = getStringResource(R.string.ubf)
            }
        } else {
            verifiedBadge?.hide()
        }

        // The click listener is attached whenever the badge view exists, even if it was just
        // hidden.
        verifiedBadge?.let {
            ViewCallProxy.setDebouncedClick(VerifiedBadgeClickListener(this), it)
        }
    }

    fun handleContactClick(view: View, text: String) {
        ContactActionHelper.dialPhoneNumber(view.context, mutableMapOf("text" to text, "toast" to getStringResource(R.string.xfd)), ContactEntry.DEFAULT, emptyMap())
        linkListener.onLinkClicked("email")
    }

    fun applyTopMargin() {
        // This cast assumes the divider has margin layout params; any other type throws
        // ClassCastException here.
        val params = dividerView.layoutParams as ViewGroup.MarginLayoutParams
        // An exception while resolving the dimension is swallowed, leaving the previous top
        // margin, and the params are still reapplied below.
        try {
            params.topMargin = (if (isLargeMargin) {
                dividerView.context.resources.getDimension(R.dimen.asj)
            } else {
                dividerView.context.resources.getDimension(R.dimen.asi)
            }).toInt()
        } catch (e: Exception) {
        }
        ViewCallProxy.setLayoutParams(dividerView, params)
    }

}
