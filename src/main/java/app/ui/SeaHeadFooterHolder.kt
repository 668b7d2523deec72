/*
 * Wraps a footer view built from the parent layout's context and keeps the footer item last bound
 * to it. It finds a scope from that parent and uses it to fetch the head container helper.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.container.ISeaHeadContainerHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.footer.SeaFooterItemVO

/**
 * Head Footer
 */
class SeaHeadFooterHolder(parent: SeaSwipeFooterLayout) :
    SeaPdpViewHolder<SeaHeadFooterNode>(SeaFooterView(parent.context)) {

    /**
     * 当前绑定的数据
     */
    var footerItem: SeaFooterItemVO? = null

    val vScope = ViewScopeUtils.findScope(parent)

    /**
     * Looked up on first access and cached, so a null first result stays null.
     */
    val containerHelperLazy: ISeaHeadContainerHelper? by lazy { vScope.get(ISeaHeadContainerHelper::class.java) }
}
