package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.register.CardRegisterProvider
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Builds the sea product detail list on PdpSheetCardBase. When FeatureFlags50 is on, it diffs with
 * ContainerDiffCallback and registers one holder per card from a CardRegisterProvider stored under
 * extraData's card_register key. After that, every ISeaPdpListUIRegisterService gets the registry.
 * View types come from itemViewTypeResolver. Attach and detach events reach ViewAttachCallback
 * holders, and AbsCardVH holders are unbound on recycle.
 */
class SeaPdpListAdapter(
    fragment: SeaPdpFragment,
    entry: Int?,
    bizEnv: MarketEntry,
    provider: CardRegisterProvider
) : PdpSheetCardBase<Any>(
    fragment,
    if (FeatureFlags50.isEnabled()) ContainerDiffCallback() else FallbackDiffCallback(),
    entry,
    bizEnv,
    provider
) {
    val fragment: ECBaseFragment
    val marketEntry: MarketEntry

    init {
        this.fragment = fragment
        this.marketEntry = bizEnv
    }

    override fun registerUi(registry: ViewHolderRegistry) {
        if (FeatureFlags50.isEnabled()) {
            // Cards come from the extraData entry, not from the constructor's provider argument. A
            // null cards value means nothing is registered from it.
            val provider = extraData?.get("card_register")
            if (provider is CardRegisterProvider) {
                val cards = provider.cards.value
                if (cards != null) {
                    for (entry in cards.entries) {
                        val card = entry.value
                        // Each card registers a factory that calls card.create with this adapter,
                        // and a view type taken from its CardRegister.getViewType.
                        registry.register({ _, _ -> card.create(this) }, {
                            (card as CardRegister).getViewType()
                        }, null)
                    }
                }
            }
        }
        // As in PdpListAdapter, a missing or non-numeric biz_type reaches fromType as null.
        val bizRaw = extraData?.get("biz_type")
        val biz = BizTypeMapper2.fromType(bizRaw?.toString()?.toIntOrNull())
        val envObj = extraData?.get("biz_env")
        if (envObj !is MarketEntry) {
            // No bizEnv in the extra data: build the default one for the product detail page
            val templateType = TemplateType3.sendDetailMarketInfo(biz, "product_detail")
            PdpMarketHelper.createEnterInfo(templateType, "product_detail", biz.bizName)
        }
        // Unlike PdpListAdapter, the services here receive only the adapter and the registry, with
        // no market environment.
        for (service in ServiceManager.get().getServices(ISeaPdpListUIRegisterService::class.java)) {
            (service as ISeaPdpListUIRegisterService).registerSeaListUi(this, registry)
        }
    }

    fun registerKeys(keys: MutableSet<String>) {
        if (!FeatureGate55.isEnabled()) return
        for (key in keys) {
            itemViewTypeResolver.register({ _, _ -> key }, {
                it.hashCode()
            }, null)
        }
    }

    override fun getBasicItemViewType(i: Int): Int {
        return itemViewTypeResolver.resolve(i)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AbsFullSpanVH) {
            val lp = holder.itemView.getLayoutParams()
            if (lp is FullSpanLayoutParams) {
                (lp as FullSpanLayoutParams).fullSpan = true
            }
        }
        // Attach events go to ViewAttachCallback holders here, not to ViewAttachListener7.
        if (holder is ViewAttachCallback) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewAttachCallback) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only AbsCardVH holders get unbind on recycle. Other holders see only the base behaviour.
        if (holder is AbsCardVH<*>) {
            holder.unbind()
        }
    }
}
