/*
 * Adapter for the full-screen search card. It shows at most six products, always inflates one
 * layout, and builds a full-screen holder with the optional search view model, the parent group
 * and the index, bitmap and has-more callbacks. It sends no exposure events of its own, and on
 * show only the holder at the first visible position is notified. Image load state is still
 * tracked by the base bind.
 */
package app.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.vm.EcSearchFeedCardVM
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardStyle.FeedEcCardContentProductStyle
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.min

class SearchCardAdapter2(
    aweme: Aweme,
    config: FeedEcCardConfig,
    productList: List<EcSearchProductInfo>,
    contentStyle: FeedEcCardContentProductStyle,
    loadingCallback: ((isLinear: Boolean) -> Unit)?,
    val viewModel: EcSearchFeedCardVM?,
    val parentGroup: ViewGroup,
    val indexCallbackFn: ((index: Int) -> Int),
    val bitmapCallbackFn: ((index: Int, bitmap: Bitmap) -> Unit),
    val hasMoreCallbackFn: (() -> Boolean),
) : BaseEcCardAdapter<ProductCardViewHolder4>(
    aweme, config, productList, contentStyle, loadingCallback
) {
    override fun reportExposure() {
        // this card reports no exposure events
    }

    /**
     * When the position is null, row 0 is used. If that row has no laid-out holder of the expected
     * type, nothing happens.
     */
    override fun notifyVisibleHolders(firstVisibleItemPosition: Int?) {
        ((recyclerView?.findViewHolderForAdapterPosition(firstVisibleItemPosition ?: 0) as? ProductCardViewHolder4))?.onCardShow()
    }

    override fun getItemCount(): Int {
        // For example, 2 products give 2 rows and 10 give 6.
        return min(productList.size, 6)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder4 {
        val layoutType = EcCardUtils.getCardLayoutType(config)
        // The same layout is used whatever the card type.
        val layoutId = R.layout.brx
        val view = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(parent.context), layoutId, parent, false)
        // The holder receives the view model, which may be null, but not the card's content style.
        val holder = FullScreenProductCardHolder(
            view,
            viewModel,
            parentGroup,
            indexCallbackFn,
            bitmapCallbackFn,
            hasMoreCallbackFn
        )
        try {
            // Tagging is best-effort, and any Throwable it raises is dropped.
            holder.itemView?.setTag(R.id.ec2, RecyclerTagHelper.tagFor(parent))
        } catch (e: Throwable) {
            // tagging must not break holder creation
        }
        // Ties the row view to the hash of the parent that created it.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // RecyclerView expects a freshly created holder view to have no parent. If it has one,
            // the view is logged and detached unless the crash-catch setting is false. The setting
            // is taken as true when reading it throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default when the setting can't be read
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(FullScreenProductCardHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // detach an item view that already has a parent
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // The holder is returned even if this check throws.
            ExceptionLogger.log(e)
            ExceptionMonitor.report(e)
        }
        // Name of the holder class created most recently.
        ViewHolderCreateTracker.lastHolderName = FullScreenProductCardHolder::class.java.name
        return holder
    }
}
