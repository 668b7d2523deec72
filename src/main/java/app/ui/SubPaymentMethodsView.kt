/*
 * Renders a payment method's sub-methods as a vertical list of checkable rows and keeps at most
 * one row selected. bind reuses, adds or removes SubPaymentView children so their count matches
 * the sub-method list, then refreshes each row's icon, text, colours and enabled state. It logs
 * each sub-method key once and posts a promotion event. Finally it picks a row by calling
 * performClick, which runs the same listener as a user tap. That listener clears the other rows,
 * checks the tapped one and reports through onSubPaymentCheckChanged and onValueChange, whose
 * payload comes from value.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import com.ss.android.ugc.tiktok.lite.R

class SubPaymentMethodsView(context: Context?) : LinearLayout(context, null, 0), PaymentElementView {
    override var elementDTO: ElementDTO? = null
    override var paymentMethod: PaymentMethod? = null
    var paymentLogger: PaymentLogger? = null
    /**
     * Copied from the bound method in bind; used only for the match flag in the logging step.
     */
    private var selectedSubPaymentMethod: PaymentMethod? = null
    /**
     * Set to true only when bind falls back to checking the first row because the method carries
     * no selected sub-method.
     */
    var defaultChoose = false
    /**
     * Set by bind: true when the chosen row came from the first-row fallback or differs from
     * PaymentLogger.defaultPaymentMethod, otherwise false.
     */
    var autoSelect = false
    var style: ButtonStyle? = null
    var paymentViewModel: PaymentViewModel? = null

    override var onValueChange: (List<PaymentElement?>?) -> Unit = { }
    var onSubPaymentCheckChanged: (PaymentMethod) -> Unit = { }
    var subPromotionClickListener: (PaymentMethod) -> Unit = { }
    /**
     * Keys already logged. The list is never cleared, so binding again does not log a sub-method a
     * second time.
     */
    private val addedKeys: MutableList<String?> = ArrayList()
    init {
        orientation = VERTICAL
        // Fills the full width and wraps the height, reusing any existing params object or
        // creating one.
        var layoutParams1 = layoutParams
        if (layoutParams1 != null) {
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else layoutParams1 = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        ViewLayoutHooks.onBeforeSetLayoutParams(this)
        this.layoutParams = layoutParams1
    }

    override fun bind(elementDTO: ElementDTO, paymentMethod: PaymentMethod?, childList: List<PaymentElement>?, dataContext: Any?) {
        this.paymentMethod = paymentMethod
        this.elementDTO = elementDTO
        selectedSubPaymentMethod = paymentMethod!!.selectedSubPaymentMethod

        // Rows are reused across binds; only the difference in count is created or removed.
        val subPaymentViewList = children.filterIsInstance<SubPaymentView>().toList()
        val paymentMethodList = this.paymentMethod?.subPaymentMethods ?: emptyList()
        if (paymentMethodList.size > subPaymentViewList.size) {
            // Example: 3 sub-methods and 1 existing row give the range 1..2, so 2 rows are added.
            for (i in 1..(paymentMethodList.size - subPaymentViewList.size)) {
                val subPaymentView = SubPaymentView(context)
                val lp = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.leftMargin = 60.dp
                lp.topMargin = 6.dp
                lp.bottomMargin = 6.dp
                lp.marginStart = 44.dp
                ViewLayoutHooks.onBeforeSetLayoutParams(subPaymentView)
                subPaymentView.layoutParams = lp
                // Selecting a sub payment method unchecks the others and reports the new value
                var clickListener: View.OnClickListener = View.OnClickListener {
                    clearSelections()
                    subPaymentView.isChecked = true
                    subPaymentView.subPaymentMethod?.let { onSubPaymentCheckChanged(it) }
                    onValueChange(value)
                }
                // The wrapper, if enabled, sits inside the tracking listener, so a click passes
                // through both before the selection logic runs.
                if (ClickTrackingConfig.wrapEnabled) {
                    clickListener = ClickListenerWrapper(clickListener)
                }
                val trackingListener = TrackingClickListener(clickListener)
                if (OfflineState.instance.isOffline()) {
                    ViewListenerInjector.instance.injectViewListener(subPaymentView)
                }
                subPaymentView.setOnClickListener(trackingListener)
                addView(subPaymentView)
            }
        } else if (paymentMethodList.size < subPaymentViewList.size) {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
            // Drops the surplus from the front. Example: 3 rows and 1 sub-method remove children 0
            // and 1. This and the cast below rely on every child being a SubPaymentView.
            removeViews(0, subPaymentViewList.size - paymentMethodList.size)
        }
        // Stays null rather than false when no row shows extra or promotion text.
        var hasPromotionInfo : Boolean? = null
        paymentMethodList.forEachIndexed { index, subPaymentMethod ->
            val view = getChildAt(index) as SubPaymentView
            val isTokoPayBnpl = style == ButtonStyle.TOKO_STYLE
            view.subPaymentMethod = subPaymentMethod
            val iconUrl = subPaymentMethod.iconUrl
            if (iconUrl != null) {
                val placeholder = ThemeAttrs.getDrawable(R.attr.subPaymentIconPlaceholder, view.context)
                val request = IconRequestFactory.create(iconUrl)
                request.placeholder = placeholder
                request.targetView = view.ivSubPaymentIconFromXml
                UiExtensions.display(request)
            }
            view.tvSubPaymentNameFromXml.text = subPaymentMethod.displayName
            view.bindExtraInfo()
            view.bindPromotion()
            // Keeps the row's current selected state. Selection is decided again at the end of
            // bind.
            view.updateSelectedState(view.layoutSubPaymentFromXml.isSelected)
            // Enabled state, alpha and colours are reset on every bind, because a reused row may
            // still carry the disabled look from an earlier sub-method.
            view.isEnabled = true
            UiExtensions.applyAlpha(view.ivSubPaymentIconFromXml, 1.0f)
            view.tvSubPaymentNameFromXml.setTextColorRes(R.attr.subPaymentNameColor)
            view.tvExtraInfoRightFromXml.setTextColorRes(R.attr.subPaymentExtraInfoColor)
            view.tvExtraInfoBelowFromXml.setTextColorRes(R.attr.subPaymentExtraInfoColor)
            // Only an explicit false disables the row; a null availability leaves it enabled.
            if (subPaymentMethod.availability?.isAvailable == false) {
                view.tvSubPaymentNameFromXml.setTextColorRes(R.attr.subPaymentDisabledColor)
                view.tvExtraInfoRightFromXml.setTextColorRes(R.attr.subPaymentDisabledColor)
                view.tvExtraInfoBelowFromXml.setTextColorRes(R.attr.subPaymentDisabledColor)
                UiExtensions.applyAlpha(view.ivSubPaymentIconFromXml, 0.3f)
                view.isEnabled = false
            }
            if (isTokoPayBnpl) {
                view.layoutSubPaymentFromXml.setBackgroundResource(R.drawable.sub_payment_toko_background)
            }
            view.setSubPromotionViewClickListener(subPromotionClickListener)
            if (subPaymentMethod.computeKey() !in addedKeys) {
                val isMatched = selectedSubPaymentMethod.isMatchedPaymentMethod(subPaymentMethod)
                paymentLogger?.apply {
                    logPayment(
                        topPaymentMethodName = this@SubPaymentMethodsView.paymentMethod?.getTypeName() ?: "",
                        subPaymentMethodName = subPaymentMethod.getTypeName(),
                        isSubPaymentMethodPosition = index,
                        hasExtraInfo = subPaymentMethod.extraInfo.hasValue(),
                        availabilityStatusCode = subPaymentMethod.availability?.statusCode,
                        isMatched = isMatched,
                        extPaymentMethod = this@SubPaymentMethodsView.paymentMethod,
                        sharedPromotionDiscountTypes = (view.subPaymentMethod?.discountTypes)
                    )
                }
                addedKeys.add(subPaymentMethod.computeKey())
            }
            // A single visible text field on any row is enough to mark the whole list as having
            // promotion info.
            if (view.tvExtraInfoRightFromXml.isVisible || view.tvExtraInfoBelowFromXml.isVisible || view.tvPromotionDescFromXml?.isVisible == true) {
                hasPromotionInfo = true
            }
        }
        this.paymentMethod?.let {
            EventBusUtil.post(SubPaymentPromotionUIUpdateEvent(it,
                hasPromotionInfo, null, null, paymentViewModel?.getEventSource()))
        }

        // Restores the server-chosen sub-method. If no row matches it, every row is left
        // unchecked.
        if (this.paymentMethod != null && this.paymentMethod?.selectedSubPaymentMethod != null) {
            // Example: if the selected sub-method matches PaymentLogger.defaultPaymentMethod,
            // autoSelect is false.
            autoSelect = !PaymentLogger.defaultPaymentMethod.isMatchedPaymentMethod(this.paymentMethod?.selectedSubPaymentMethod)
            defaultChoose = false
            // Clearing first keeps a stale check from surviving when nothing matches. The click
            // below clears again itself.
            clearSelections()
            children.filterIsInstance<SubPaymentView>().find {
                it.subPaymentMethod.isMatchedPaymentMethod(this.paymentMethod?.selectedSubPaymentMethod)
            }?.performClick()
        } else {
            clearSelections()
            val firstView = children.filterIsInstance<SubPaymentView>().firstOrNull()
            // Auto-checks the first row only when its availability is explicitly true; otherwise
            // no row is selected.
            if (firstView != null && firstView.subPaymentMethod?.availability?.isAvailable == true) {
                defaultChoose = true
                autoSelect = true
                firstView.performClick()
            } else autoSelect = false
        }
    }

    /**
     * Unchecks only the rows whose layout is currently selected.
     */
    fun clearSelections() {
        children.filterIsInstance<SubPaymentView>().forEach {
            if (it.isLayoutSelected()) it.isChecked = false
        }
    }

    /**
     * Returns one element built from elementDTO when any row is selected, with
     * subPaymentMethodCode always null, and an empty list otherwise. The click listener checks its
     * row before calling onValueChange, so a tap always reports the one-element list.
     */
    override val value: List<PaymentElement
    > get() {
        return if (children.filterIsInstance<SubPaymentView>().any {
                it.isLayoutSelected()
            }) {
            listOf(
                PaymentElement(
                    id = elementDTO?.id,
                    paramName = elementDTO?.paramName,
                    subPaymentMethodCode = null,
                    needEncryption =  elementDTO?.needEncryption,
                    onlyForCodValue = false
                )
            )
        } else emptyList()
    }
}
