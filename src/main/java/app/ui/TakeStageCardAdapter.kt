/*
 * Inflates inviter cards into ItemHolderFull holders and binds each TakeStageInviterItem through
 * bindCard. Both bind overloads end in bindCard, so a payload update redraws the whole card.
 * Clicks on the block control go to the InviterSelectCallback given at construction.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class TakeStageCardAdapter(callback: InviterSelectCallback) : BaseAdapter() {
    val callback: InviterSelectCallback = callback

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TakeStageInviterItem) {
        bindCard(holder as ItemHolderFull, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TakeStageInviterItem, payloads: List<Any>) {
        val viewHolder = holder as ItemHolderFull
        // Both branches reach bindCard. An empty payload list just passes through the two-argument
        // overload first.
        if (payloads.isNotEmpty()) {
            bindCard(viewHolder, item)
        } else {
            onBindViewHolder(viewHolder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(inflater, R.layout.h3v, parent, false)
        return ItemHolderFull(view)
    }

    fun bindCard(holder: ItemHolderFull, item: TakeStageInviterItem) {
        val avatarView = holder.avatarView.value
        ImageLoader.load(
            avatarView,
            item.avatarUrl,
            avatarView.width,
            avatarView.height,
            R.drawable.el6
        )
        holder.nameView.value.text = item.name
        // The badge and the chosen marker appear only for chosen items, but the badge text below
        // is still set for every item.
        holder.badgeView.value.setVisibleOrGone(item.isChosen)
        holder.chosenView.value.setVisibleOrGone(item.isChosen)

        holder.badgeView.value.text = item.description
        holder.labelView.value.text = item.label
        holder.tagView.value.setVisibleOrGone(item.isVerified)
        holder.tagView.value.text = item.tag
        holder.blockedView.value.setVisibleOrGone(item.isBlocked)
        // The listener is set again on every bind and captures the current item, so a recycled
        // card reports the item it now shows. 500 ms is passed as the throttle interval.
        setThrottledClick(500L, holder.blockedView.value) {
            callback.onInviterBlocked(item)
        }
    }
}
