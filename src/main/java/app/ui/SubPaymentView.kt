/*
 * Renders one sub payment option as a row of icon, name, balance, extra info, payment tip and
 * promotion description, all bound from the PaymentMethod held in subPaymentMethod. Child views
 * are looked up by id on first use and cached, so they resolve only after init has inflated the
 * layout. setChecked is the entry point: it flips the row's selected flag, recolours the name,
 * then refreshes balance, info and tip in that order. Each of those reads the flag back through
 * isLayoutSelected. Assigning subPaymentMethod alone redraws nothing; the update methods must run
 * afterwards.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentPromotionConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentTip
import com.ss.android.ugc.tiktok.lite.R

class SubPaymentView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Cache for the lookup below, filled on first read. The setter replaces it, so a view assigned
     * here wins over the inflated one; the same pattern repeats for each child view.
     */
    private var ivSubPaymentIconView: TuxIconView? = null
    var ivSubPaymentIconFromXml: TuxIconView
        get() = ivSubPaymentIconView ?: findViewById<TuxIconView>(R.id.krr).also { ivSubPaymentIconView = it }
        set(value) {
            ivSubPaymentIconView = value
        }

    private var tvSubPaymentNameView: TuxTextView? = null
    var tvSubPaymentNameFromXml: TuxTextView
        get() = tvSubPaymentNameView ?: findViewById<TuxTextView>(R.id.yeq).also { tvSubPaymentNameView = it }
        set(value) {
            tvSubPaymentNameView = value
        }

    private var layoutSubPaymentView: LinearLayout? = null
    var layoutSubPaymentFromXml: LinearLayout
        get() = layoutSubPaymentView ?: findViewById<LinearLayout>(R.id.lp1).also { layoutSubPaymentView = it }
        set(value) {
            layoutSubPaymentView = value
        }

    private var tvExtraInfoRightView: TuxTextView? = null
    var tvExtraInfoRightFromXml: TuxTextView
        get() = tvExtraInfoRightView ?: findViewById<TuxTextView>(R.id.tvExtraInfoRight).also { tvExtraInfoRightView = it }
        set(value) {
            tvExtraInfoRightView = value
        }

    private var tvExtraInfoBelowView: TuxTextView? = null
    var tvExtraInfoBelowFromXml: TuxTextView
        get() = tvExtraInfoBelowView ?: findViewById<TuxTextView>(R.id.ycd).also { tvExtraInfoBelowView = it }
        set(value) {
            tvExtraInfoBelowView = value
        }

    private var tvBalanceView: TuxTextView? = null
    var tvBalanceFromXml: TuxTextView
        get() = tvBalanceView ?: findViewById<TuxTextView>(R.id.yb9).also { tvBalanceView = it }
        set(value) {
            tvBalanceView = value
        }

    private var tvPaymentTipStyleView: TuxTextView? = null
    var tvPaymentTipStyleFromXml: TuxTextView
        get() = tvPaymentTipStyleView ?: findViewById<TuxTextView>(R.id.ydl).also { tvPaymentTipStyleView = it }
        set(value) {
            tvPaymentTipStyleView = value
        }

    private var tvPromotionDescView: TuxTextView? = null
    var tvPromotionDescFromXml: TuxTextView
        get() = tvPromotionDescView ?: findViewById<TuxTextView>(R.id.ydx).also { tvPromotionDescView = it }
        set(value) {
            tvPromotionDescView = value
        }

    /**
     * Source for every update method. When it is null, each safe-call read yields null, so the
     * views are hidden or the branches skipped.
     */
    var subPaymentMethod: PaymentMethod? = null

    /**
     * Called with the current method when the promotion text is tapped; the default does nothing.
     */
    var subPromotionViewClickListener: (PaymentMethod) -> Unit = {}

    init {
        // Inflates into this view with attach set, so the lazy getters above can find their
        // children.
        inflateLayout(R.layout.aod, this, true)
    }

    fun updateBalance() {
        val balance = subPaymentMethod?.balance
        // An unselected method only shows its balance when it is marked unavailable
        if (balance.isNullOrEmpty() || (!isLayoutSelected() && subPaymentMethod?.availability?.isAvailable != false)) {
            tvBalanceFromXml.hide()
            return
        }
        tvBalanceFromXml.text = balance
        applyVisibility(View.VISIBLE, tvBalanceFromXml)
    }

    fun updateInfoViews() {
        // firstPromotionAmount wins when it is non-empty; otherwise extraInfo is used, which may
        // itself be null or empty.
        val content = subPaymentMethod?.firstPromotionAmount.takeIf { it.isNotEmpty_FE() }
            ?: subPaymentMethod?.extraInfo

        if (content.isNullOrEmpty()) {
            tvExtraInfoRightFromXml.hide()
            tvExtraInfoBelowFromXml.hide()
        } else {
            // Laid out invisibly first, placed once the text has been measured
            applyVisibility(View.INVISIBLE, tvExtraInfoRightFromXml)
            tvExtraInfoRightFromXml.text = content
            // Runs after layout, once the text has lines. Two or more lines move the text to the
            // view below, and one line keeps it on the right. With no layout yet, the right view
            // stays invisible and the view below is left unchanged.
            tvExtraInfoRightFromXml.post {
                val mLayout = tvExtraInfoRightFromXml.layout ?: return@post
                if (mLayout.lineCount > 1) {
                    tvExtraInfoRightFromXml.hide()
                    tvExtraInfoBelowFromXml.text = content
                    applyVisibility(View.VISIBLE, tvExtraInfoBelowFromXml)
                } else {
                    applyVisibility(View.VISIBLE, tvExtraInfoRightFromXml)
                    tvExtraInfoBelowFromXml.hide()
                }
            }
        }

        // The flag defaults to true when unset. This block sets visibility only from the
        // unselected description, and the block below then decides visibility again from the
        // selection-dependent one.
        val useRedeemPromotionUI = SettingsManager.getInstance().getBooleanValue("pipo_payment_promotion_ui_v2", true)
        if (useRedeemPromotionUI) {
            val promotionDesc = subPaymentMethod?.getPromotionDesc(false)
            if (promotionDesc?.isNotEmpty_FE() == true) {
                applyVisibility(View.VISIBLE, tvPromotionDescFromXml)
            } else {
                tvPromotionDescFromXml.hide()
            }
        }

        // The description depends on the selection state, so setChecked must update the layout's
        // selected flag before calling here.
        val desc = subPaymentMethod?.getPromotionDesc(isLayoutSelected())
        if (desc.isNullOrEmpty()) {
            tvPromotionDescFromXml.hide()
        } else {
            applyVisibility(View.VISIBLE, tvPromotionDescFromXml)
            tvPromotionDescFromXml.text = desc
            val chevronIcon = IconDrawableBuilder()
            chevronIcon.iconRes = R.raw.icon_chevron_right_slim_ltr
            chevronIcon.tintColorRes = R.attr.zd
            chevronIcon.iconWidth = dpToPx(6)
            chevronIcon.iconHeight = dpToPx(11)
            // Highlighted promotions get a different background and recolour the text and the
            // chevron tint together.
            subPaymentMethod?.let { method ->
                if (method.isPromotionHighlighted()) {
                    tvPromotionDescFromXml.setBackgroundResource(R.drawable.b2c)
                    tvPromotionDescFromXml.setTextColorRes(R.attr.a0t)
                    chevronIcon.tintColorRes = R.attr.a0t
                } else {
                    tvPromotionDescFromXml.setBackgroundResource(R.drawable.b2g)
                    tvPromotionDescFromXml.setTextColorRes(R.attr.zd)
                }
            }
            // A null flag counts as off. Then neither the chevron nor the click listener is
            // changed here, so whatever an earlier bind set on this view stays.
            if (EcPaymentPromotionConfigSettings.getConfig().enablePromotionLink == true) {
                if (subPaymentMethod?.promotionLink.isNotEmpty_FE()) {
                    tvPromotionDescFromXml.setCompoundDrawablePadding(dpToPx(3))
                    tvPromotionDescFromXml.setCompoundDrawablesWithIntrinsicBounds(null, null, chevronIcon.build(context), null)
                    // The listener reads subPaymentMethod at click time, not the method bound now.
                    bindClickListener(tvPromotionDescFromXml, View.OnClickListener {
                        subPaymentMethod?.let { method -> subPromotionViewClickListener(method) }
                    })
                } else {
                    bindClickListener(tvPromotionDescFromXml, null)
                    tvPromotionDescFromXml.setCompoundDrawables(null, null, null, null)
                }
            }
            applyVisibility(View.VISIBLE, tvPromotionDescFromXml)
            // Receives the same selection state used for desc and Int.MAX_VALUE as its limit
            // argument, and forwards its callback to subPromotionViewClickListener.
            PaymentPromotionHelper.bindPromotionText(
                desc, context, tvPromotionDescFromXml, isLayoutSelected(), Int.MAX_VALUE, subPaymentMethod
            ) { subPromotionViewClickListener(it) }
        }
    }

    fun updatePaymentTip(isSelected: Boolean) {
        val textColor = subPaymentMethod?.paymentTip?.let {
            PaymentTip.getTextColor(it, getTheme(context))
        }

        // An unavailable method with installation tips shows them whatever isSelected is. It also
        // hides the balance and returns before the ordinary tip logic.
        if (subPaymentMethod?.isStatusUnavailable() == true &&
            subPaymentMethod?.installationTips?.isNotEmpty() == true
        ) {
            tvPaymentTipStyleFromXml.text = subPaymentMethod?.installationTips
            applyVisibility(View.VISIBLE, tvPaymentTipStyleFromXml)
            textColor?.let { tvPaymentTipStyleFromXml.setTextColor(it) }
            tvBalanceFromXml.hide()
            return
        }

        val paymentTip = subPaymentMethod?.paymentTip
        // Ordinary tips appear only on the selected row and replace the balance. The tip colour
        // falls back to R.attr.un when getTextColor gives null.
        if (paymentTip != null && paymentTip.tips.isNotEmpty_FE() && isSelected) {
            applyVisibility(View.VISIBLE, tvPaymentTipStyleFromXml)
            tvPaymentTipStyleFromXml.text = paymentTip.tips
            PaymentTip.getTextColor(paymentTip, getTheme(context))
                ?.let { tvPaymentTipStyleFromXml.setTextColor(it) }
            ?: tvPaymentTipStyleFromXml.setTextColorRes(R.attr.un)
            tvBalanceFromXml.hide()
        } else {
            tvPaymentTipStyleFromXml.hide()
        }
    }

    fun setChecked(isSelected: Boolean) {
        // An unchanged state refreshes nothing. So after changing subPaymentMethod without a state
        // change, the update methods must be called directly.
        if (layoutSubPaymentFromXml.isSelected == isSelected) return
        layoutSubPaymentFromXml.isSelected = isSelected

        // With standardization on, R.attr.a0r is used in both states; otherwise only a selected
        // row switches to R.attr.zd.
        val colorRes = if (CashierOptimizeUtil.isCashierStandardizationEnabled() || !isSelected) {
            R.attr.a0r
        } else {
            R.attr.zd
        }
        tvSubPaymentNameFromXml.setTextColorRes(colorRes)

        // Balance runs before the tip because updatePaymentTip may hide the balance that
        // updateBalance has just shown.
        updateBalance()
        updateInfoViews()
        updatePaymentTip(isSelected)
    }

    fun isLayoutSelected(): Boolean {
        return layoutSubPaymentFromXml.isSelected
    }

}
