/*
 * Adapts IMContact lists for a share panel, building ShareContactViewHolder5 rows from the view
 * model, share package, style and page maps it is given. A contact is enabled only while
 * filterEnabled is on, and ShareIconContact entries get their own view type. Bind calls that carry
 * payloads only refresh row alpha, and each row registers its subscription listener again whenever
 * it is attached to the window.
 */
package app.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class ShareMoreAdapter(
    sharePackage: SharePackage,
    val viewModel: ShareMoreViewModel,
    private val config: ShareConfig4,
    private val showIcons: Boolean,
    paramsProvider: ShareMoreFragment,
    fragment: Fragment,
    pt: ShareChatController?,
    private val pageTitles: Map<String, String>,
    private val extraParams: Map<String, String>,
) : BaseSelectListAdapter<IMContact>() {

    override var sharePackage: SharePackage = sharePackage
    override val paramsProvider: ActivityStatusParamsProvider = paramsProvider
    var filterEnabled = false
    var selectionMode = false
    private val lifecycleOwner: LifecycleOwner = fragment
    private val impressionTracker = pt

    override fun createContactViewHolder(parent: ViewGroup): BaseContactViewHolder<IMContact> =
        ShareContactViewHolder5(
            parent,
            viewModel,
            sharePackage,
            showIcons,
            impressionTracker,
            config.contactStyle,
            pageTitles,
            extraParams,
            { selectionMode },
        )

    override fun isContactEnabled(e: IMContact): Boolean {
        // Every contact is disabled while filterEnabled is false; with it on, blocked users and
        // ShareIconContact entries still stay disabled.
        if (!filterEnabled) return false
        if (e is IMUser && IMUser.isBlockedStatus(e.followStatus)) return false
        if (e is ShareIconContact) return false
        return true
    }

    override fun getBasicItemViewType(position: Int): Int {
        val list = currentList
        // Header positions, an empty list and out-of-range indices keep the base type. With a
        // visible header, position 4 maps to index 3; a ShareIconContact there gives type 2, and
        // any other contact gives 0.
        if (list.isNullOrEmpty() || position < headerCount) {
            return super.getBasicItemViewType(position)
        }
        val index = position - headerCount
        if (index !in list.indices) {
            return super.getBasicItemViewType(position)
        }
        return if (ListProtector.get(list, index) is ShareIconContact) {
            2
        } else {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is ShareContactViewHolder5) {
            // With no payload, the row gets a full rebind through the two-argument overload.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
                return
            }
            // Only the last payload counts. A value other than "update_gray" or a Boolean leaves
            // the row untouched, and no full bind follows.
            when (ListUtils17.lastOf(payloads)) {
                "update_gray" -> {
                    getItem(position)?.let { holder.updateItemAlpha(it) }
                }

                is Boolean -> {
                    // A Boolean payload refreshes alpha only while the view model's filter is
                    // active.
                    if (viewModel.isFilterActive) {
                        getItem(position)?.let { holder.updateItemAlpha(it) }
                    }
                }
            }
            return
        }
        // Other holder types, such as the header, fall back to the base handling.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ShareContactViewHolder5) {
            // Runs on every attach, so a recycled row registers again each time it comes back on
            // screen.
            holder.subscriptionHolder?.register(true, holder.listener)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ShareContactViewHolder5) {
        }
    }

}
