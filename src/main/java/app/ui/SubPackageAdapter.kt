/*
 * Binds a list of subscription packages to cards in a RecyclerView, setting each card's title,
 * price line, subtitle and promotion tags and highlighting one selected card. productList and the
 * two selection flags are set from outside before notifyDataSetChanged, and onBindViewHolder reads
 * them to decide which product to report to pageAbility as selected. selectHolder keeps a single
 * highlighted holder by swapping backgrounds between the previous and the new one. Each card gets
 * a click listener that is handed the adapter, its product and its holder.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.model.ISubPackagePageAbility
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetail
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class SubPackageAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var pageState: PackagePageState? = null
    /**
     * The holder whose container carries the selected background; selectHolder resets it before
     * moving the highlight.
     */
    var selectedHolder: PackageCardViewHolder? = null
    /**
     * When true and nothing is selected yet, a bound product with tplType 2 becomes the selection
     * instead of the one at position 0.
     */
    var hasPendingSelection: Boolean = false
    /**
     * While true, only the card at position 0 can be selected, and binding it clears this flag;
     * this takes priority over any selection pageAbility already holds.
     */
    var awaitingSelection: Boolean = false
    var productList: List<SubscriptionProductDetailWithTemplateInfo>? = null
    var pageAbility: ISubPackagePageAbility? = null

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val products = productList ?: return
        val product = ListUtils17.getItemAt(position, products)
                as SubscriptionProductDetailWithTemplateInfo? ?: return
        if (viewHolder !is PackageCardViewHolder) return

        viewHolder.titleView.text = product.templateInfo?.tplName ?: ""

        // The price text comes from the first branch that matches, in order: tplType 1, a
        // seven-day free trial, a recurring template that is not multi-month (with or without an
        // active offer), then multi-month; anything else sets the price text to null.
        val priceText = if (product.templateInfo?.tplType == 1) {
            DisplayUtils3.getStringResource(R.string.g12)
        } else if (SubscriptionProductHelper.isFreeTrial7Days(product)) {
            DisplayUtils3.getStringFormatted(R.string.g14, SubscriptionProductHelper.getFullPrice(product))
        } else if (SubscriptionProductHelper.isRecurringTemplate(product.templateInfo) &&
            !SubscriptionProductHelper.isMultiMonthCircle(product)
        ) {
            if (SubscriptionProductHelper.hasOffer(product)) {
                val detail = product.subscriptionProductDetail
                // The first phase price feeds the offer string only when the detail has a
                // non-empty offerId and a phase list; otherwise null is passed as that argument.
                val phase = if (detail?.offerId != null && detail.offerId!!.isNotEmpty() &&
                    detail.pricePhaseList != null) {
                    ListUtils17.firstItem(detail.pricePhaseList)
                } else {
                    null
                }
                DisplayUtils3.getStringFormatted(
                    R.string.g10, phase?.price, SubscriptionProductHelper.getFullPrice(product)
                )
            } else {
                DisplayUtils3.getStringResource(R.string.g11)
            }
        } else if (SubscriptionProductHelper.isMultiMonthCircle(product)) {
            val text = SubscriptionProductHelper.getPriceText(product, true)
            val month = product.templateInfo?.renewalPeriod ?: 1
            // The renewal period picks the plural form and is also the second format argument, so
            // renewalPeriod 3 selects the form for 3; a missing period counts as 1.
            DisplayUtils3.getQuantityStringFormatted(R.plurals.ej, month, text, month)
        } else {
            null
        }
        viewHolder.priceView.text = priceText

        val isMultiMonth = SubscriptionProductHelper.isMultiMonthCircle(product)
        val hasOfferActive = SubscriptionProductHelper.hasOffer(product)
        val isFreeTrial = SubscriptionProductHelper.isFreeTrial7Days(product)

        if (isFreeTrial) {
            val days = product.templateInfo?.offerInfo?.freeTrialInfo?.durationValue?.toInt() ?: 7
            viewHolder.subtitleView.text = DisplayUtils3.getQuantityStringFormatted(
                R.plurals.ei, days, days
            )
        } else {
            val detail = product.subscriptionProductDetail
            val phases = detail?.pricePhaseList
            val phase = if (phases != null) {
                ListUtils17.getItemAt(0, phases) as SubscriptionProductDetail.PricePhase?
            } else {
                null
            }
            var subtitle = phase?.price
            // The first phase price is used only when detail, list, phase and price are all
            // present; otherwise the offer's discounted money is shown if an offer exists, else
            // the template's moneyDisplay.
            if (detail == null || phases == null || phase == null || subtitle == null) {
                val offerInfo = product.templateInfo?.offerInfo
                subtitle = if (offerInfo != null) {
                    offerInfo.discountMoneyDisplay
                } else {
                    product.templateInfo?.moneyDisplay
                }
            }
            viewHolder.subtitleView.text = subtitle
            ViewHelper.setVisible(viewHolder.subtitleView)
        }

        if (hasOfferActive || isMultiMonth || isFreeTrial) {
            val titleText = product.templateInfo?.tagInfo?.promotionTitle
            // A null title or description leaves that view untouched, so it keeps whatever text
            // and visibility it last had; only non-null values are shown or hidden here.
            if (titleText != null) {
                if (ViewHelper.hasText(titleText)) {
                    viewHolder.promotionTitleView.text = titleText
                    ViewHelper.setVisible(viewHolder.promotionTitleView)
                } else {
                    ViewHelper.setGone(viewHolder.promotionTitleView)
                }
            }

            val descText = product.templateInfo?.tagInfo?.promotionDesc
            if (descText != null) {
                if (ViewHelper.hasText(descText)) {
                    viewHolder.promotionDescView.text = descText
                    if (isFreeTrial) {
                        ViewHelper.setGone(viewHolder.promotionDescView)
                    } else {
                        ViewHelper.setVisible(viewHolder.promotionDescView)
                    }
                } else {
                    ViewHelper.setGone(viewHolder.promotionDescView)
                }
            }
        } else {
            ViewHelper.setGone(viewHolder.promotionTitleView)
            ViewHelper.setGone(viewHolder.promotionDescView)
        }

        // Selection is decided in priority order: the awaiting-first-item flag, then a basePlanId
        // match with the product pageAbility already holds (two null basePlanIds also match), then
        // the pending tplType 2 rule, then position 0 as the default. Nothing is selected when
        // pageAbility is null.
        val ability = pageAbility
        if (ability != null) {
            val selectedProduct = ability.getSelectedProduct()
            if (awaitingSelection) {
                if (position == 0) {
                    awaitingSelection = false
                    pageAbility?.setSelectedProduct(product)
                    selectHolder(viewHolder)
                }
            } else if (selectedProduct != null) {
                if (selectedProduct.templateInfo?.basePlanId == product.templateInfo?.basePlanId) {
                    selectHolder(viewHolder)
                }
            } else if (hasPendingSelection) {
                if (product.templateInfo?.tplType == 2) {
                    pageAbility?.setSelectedProduct(product)
                    selectHolder(viewHolder)
                }
            } else if (position == 0) {
                pageAbility?.setSelectedProduct(product)
                selectHolder(viewHolder)
            }
        }

        ViewUtils5.setOnClickListener(
            AbilityPackageClickListener(this, product, viewHolder),
            viewHolder.itemView
        )
    }

    /**
     * Restores the previous holder's container to the plain background, then gives the new one the
     * selected background and records it; passing the current holder leaves it highlighted.
     */
    fun selectHolder(holder: PackageCardViewHolder) {
        selectedHolder?.container?.let {
            it.background = it.context.getDrawable(R.drawable.fbc)
        }
        holder.container.background = holder.container.context.getDrawable(R.drawable.fbl)
        selectedHolder = holder
    }

    override fun getItemCount(): Int = productList?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ViewHelper.inflateView(R.layout.hma, parent, false)
        val viewHolder = PackageCardViewHolder(itemView)

        try {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.setTag(R.id.ec2, ViewTagHelper.getFragmentOf(parent))
            }
        } catch (e: Throwable) {
            // Tagging is best effort.
        }
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view inflated without attaching should have no parent; if it does, the case
            // is reported and, when the setting allows (true by default, and also true if reading
            // it throws), the view is detached so the RecyclerView can add it. Any failure here is
            // logged and reported rather than thrown.
            if (viewHolder.itemView.parent != null) {
                val enableCrashHook = try {
                    SettingsManager.getInstance()
                    SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (enableCrashHook) {
                    ErrorReporter22.reportMessage(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PackageCardViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val currentParent = viewHolder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewUtils5.removeViewFrom(viewHolder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.logException(e)
            ErrorReporter5.reportException(e)
        }

        CrashContext.holderClassName = PackageCardViewHolder::class.java.name
        return viewHolder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }
}
