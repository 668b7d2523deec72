/*
 * Binds take-the-stage panel cards held in TakeStageCardViewHolder. bindCard fills the avatar,
 * name, subtitle and label. It then shows either the pinned marker with an unpin button or a pin
 * button, and wires both buttons to the InviterSelectCallback. Each bind of an unpinned card also
 * sends a switch-show tracking event built from the competition session.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

class TakeStagePanelAdapter(handler: PlayingAudienceActionHandler) : BaseAdapter() {
    /**
     * The handler is stored as an InviterSelectCallback, so the assignment only compiles if
     * PlayingAudienceActionHandler is that type.
     */
    val callback: InviterSelectCallback = handler

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TakeStageInviterItem) {
        bindCard(holder as TakeStageCardViewHolder, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: TakeStageInviterItem, payloads: List<Any>) {
        val viewHolder = holder as TakeStageCardViewHolder
        // Both branches reach bindCard. Payload updates therefore redraw the whole card and, for
        // unpinned items, send the tracking event again.
        if (payloads.isNotEmpty()) {
            bindCard(viewHolder, item)
        } else {
            onBindViewHolder(viewHolder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflaterHelper.inflate(inflater, R.layout.h3w, parent, false)
        return TakeStageCardViewHolder(view)
    }

    fun bindCard(holder: TakeStageCardViewHolder, item: TakeStageInviterItem) {
        val avatarView = holder.avatarView.value
        ImageLoader.load(
            avatarView,
            item.avatarUrl,
            avatarView.width,
            avatarView.height,
            R.drawable.el6
        )
        holder.nameView.value.text = item.name
        holder.subtitleView.value.setVisibleOrGone(item.isChosen)
        holder.chosenView.value.setVisibleOrGone(item.isChosen)
        holder.subtitleView.value.text = item.description
        holder.labelView.value.text = item.label
        // Pinned items show the marker and the unpin button, while unpinned items show only the
        // pin button. Both listeners are still set whatever their visibility.
        holder.pinnedView.value.setVisibleOrGone(item.isPinned)
        holder.unpinButton.value.setVisibleOrGone(item.isPinned)
        setThrottledClick(500L, holder.unpinButton.value) {
            callback.onUnpinInviter(item)
        }
        holder.pinButton.value.setVisibleOrGone(!item.isPinned)
        setThrottledClick(500L, holder.pinButton.value) {
            callback.onPinInviter(item)
        }
        // Tracking fires on every bind of an unpinned card, including rebinds when a recycled
        // holder is reused and payload updates.
        if (!item.isPinned) {
            val anchorUserId = item.userId
            val anchorRoomId = item.roomId
            // performerId falls back to 0 when there is no session or no tracking model. pk_id
            // below likewise becomes an empty string when there is no session or competition id.
            val performerId = LiveInteractServices.getCompetitionService().getCompetitionSession(false)?.takeStageTrackingModel?.performerId ?: 0L
            // LinkedHashMap keeps the parameters in the order they are put in.
            val map = LinkedHashMap<String, String>()
            map["pk_id"] = LiveInteractServices.getCompetitionService().getCompetitionSession(false).let {
                it?.currentCompetitionId?.toString() ?: ""
            }
            map["to_anchor_id"] = anchorUserId.toString()
            map["to_room_id"] = anchorRoomId.toString()
            map["performer_id"] = performerId.toString()
            // For example, performer 42 and card user 42 give "1", and any other user id gives
            // "0".
            map["is_to_current_performer"] = (if (performerId == anchorUserId) 1 else 0).toString()
            // This is an empty string when clickPeriod returns null.
            map["click_period"] = TakeStageTracking.clickPeriod()?.value.orEmpty()
            PkTrackingUtil.sendTrackEvent("livesdk_take_stage_panel_switch_show", map)
        }
    }

}
