/*
 * Keeps a selectedIndex over template clip slots and swaps picked media models into placeholder
 * slots, with no listener callback and no label-width check. After a fill, selection jumps to the
 * first slot passing the inherited isSelected rather than searching forward from the filled slot.
 * Rows are bound as MaskedThumbHolder, and durations come from extraDataList by position and are
 * always shown in the formatted form.
 */
package app.ui

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID

class SimpleCutSameClipAdapter(
    val style: ThemeStyle,
) : VideoImageMixedBaseAdapter() {

    /**
     * Slot that addMediaData fills next; -1 or any out-of-range value means none.
     */
    var selectedIndex = -1

    /**
     * Current selection if it is valid, else the first slot passing isSelected, or -1.
     */
    override val maxCount get() = selectedIndex.takeIf { it in 0 until itemCount } ?: getSelectedCount()
    /**
     * Index of the first item for which isSelected holds, or -1.
     */
    override fun getSelectedCount() = mediaList.indexOfFirst { isSelected(it) }
    override val selectedExtraData get() = getSelectedCount().takeIf { it in extraDataList.indices }?.let { extraDataList[it] }
    override val iconRes get() = if (style == ThemeStyle.LIGHT) R.drawable.a9m else R.drawable.a9l

    /**
     * Swaps the model into the selected slot, then selects the first slot still passing
     * isSelected. For example, with slots 0 and 2 open and slot 0 filled, selection goes to 2.
     * Both changed rows are redrawn, and without a valid selection the model is dropped.
     */
    override fun addMediaData(model: TikTokMediaModel) {
        if (selectedIndex !in 0 until itemCount) return
        val index = selectedIndex
        mediaList.removeAt(index)
        mediaList.add(index, model)
        selectedIndex = getSelectedCount()
        notifyItemChanged(index)
        if (selectedIndex in 0 until itemCount) {
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Turns the slot whose model matches by mediaId and path into a new placeholder and selects
     * it, redrawing it and the previously selected slot; no match means no change.
     */
    override fun replaceWithPlaceholder(model: TikTokMediaModel?) {
        val target = model ?: return
        for (i in mediaList.indices) {
            if (mediaList[i].mediaId == target.mediaId && TextUtils.equals(mediaList[i].path, target.path)) {
                if (i >= 0) {
                    val previous = selectedIndex
                    selectedIndex = i
                    mediaList.remove(target)
                    mediaList.add(i, createPlaceholderModel())
                    notifyItemChanged(i)
                    if (previous in 0 until itemCount) {
                        notifyItemChanged(previous)
                    }
                }
                break
            }
        }
    }

    /**
     * Assigned without notifying, so new durations appear only on the next bind.
     */
    override fun setExtraDataList(list: ArrayList<CutSameVideoImageExtraData>) {
        extraDataList = list
    }

    /**
     * Selection resets to the first slot passing isSelected, which is redrawn if valid.
     */
    override fun replaceMediaData(list: List<TikTokMediaModel>) {
        super.replaceMediaData(list)
        selectedIndex = getSelectedCount()
        if (selectedIndex in 0 until itemCount) {
            notifyItemChanged(selectedIndex)
        }
    }

    /**
     * Selects the first item with a matching id. The same slot or an unknown model changes
     * nothing; otherwise the new slot and the old valid slot are redrawn.
     */
    override fun selectMediaModel(model: TikTokMediaModel?) {
        val target = model ?: return
        var index = -1
        for (i in mediaList.indices) {
            if (TextUtils.equals(mediaList[i].id, target.id)) {
                index = i
                break
            }
        }
        var previous = selectedIndex
        if (previous == index) return
        if (previous !in 0 until mediaList.size) previous = -1
        if (index != -1) {
            selectedIndex = index
            notifyItemChanged(index)
            if (previous != -1) notifyItemChanged(previous)
        }
    }

    /**
     * Notifies the move, then moves the model; for example, from 2 to 0 turns [a, b, c] into [c,
     * a, b]. extraDataList keeps its order.
     */
    override fun moveItem(holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from = holder.adapterPosition
        val to = target.adapterPosition
        if (from < mediaList.size && to < mediaList.size) {
            notifyItemMoved(from, to)
            mediaList.add(to, mediaList.removeAt(from))
        }
    }

    /**
     * Appends count placeholders and always selects slot 0; the selected argument is not read.
     */
    override fun setPlaceholderCount(count: Int, selected: Int) {
        for (i in 1..count) mediaList.add(createPlaceholderModel())
        selectedIndex = 0
        notifyDataSetChanged()
    }

    /**
     * The cast throws ClassCastException for any other holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hks = holder as MaskedThumbHolder
        val model = mediaList[position]
        hks.bind(model, hks, position)
        ViewUtils5.setViewVisibility(8, hks.durationContainer)
        ViewUtils5.setMaxLines(hks.titleView, 0)
        val titleView = hks.titleView
        // A shadow radius of 0 clears the title's text shadow.
        titleView.setShadowLayer(0f, 0f, 0f, R.color.a10)
        // Selectable slots get a theme-dependent title colour and the selected mark only at
        // selectedIndex. Filled slots show the clip hint and the duration container.
        if (hks.maskHolder.isSelected(model)) {
            ViewUtils5.setViewVisibility(8, hks.clipHint)
            val colorAttr = if (hks.maskHolder.style == ThemeStyle.LIGHT) R.attr.a0z else R.attr.e8
            titleView.setTextColorRes(colorAttr)
            ViewUtils5.setViewVisibility(if (position == hks.maskHolder.selectedIndex) 0 else 8, hks.selectedMark)
        } else {
            ViewUtils5.setViewVisibility(0, hks.clipHint)
            ViewUtils5.setViewVisibility(8, hks.selectedMark)
            titleView.setTextColorRes(R.attr.e6)
            ViewUtils5.setViewVisibility(0, hks.durationContainer)
        }
        // Duration falls back to 0 when extraDataList is empty or shorter than position.
        val duration = if (!ListUtils12.isListEmpty(hks.maskHolder.extraDataList) && position in hks.maskHolder.extraDataList.indices) {
            hks.maskHolder.extraDataList[position].extraDuration
        } else 0L
        // Plain division with no rounding or minimum: 2500 ms gives 2.5, and 0 gives 0.0.
        val seconds = duration * 1f / 1000f
        titleView.text = titleView.context.resources.getString(R.string.ld7, seconds)
    }

    /**
     * Builds a MaskedThumbHolder and tags its view. If the new view already has a parent, it is
     * reported and detached unless catch_onCreateViewHolder_crash is false. Errors during the
     * check are reported, and the holder is still returned.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MaskedThumbHolder(this, group)
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagOf(group))
        } catch (_: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        // A freshly created item view must not already have a parent; detach it if it does.
        try {
            if (holder.itemView.parent != null) {
                val sb = StringBuffer()
                sb.append("onCreateViewHolder getParent() != null crash hook, holder ")
                sb.append(MaskedThumbHolder::class.java.name)
                sb.append(" parent ")
                sb.append(group.javaClass.name)
                sb.append(" viewType ")
                sb.append(viewType)
                var isCatchCrashEnabled = true
                try {
                    val manager = SettingsManager.getInstance()
                    isCatchCrashEnabled = manager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (isCatchCrashEnabled) {
                    val message = sb.toString()
                    ErrorReporter22.reportMessage(message)
                    val parent = holder.itemView.parent as? ViewGroup
                    if (parent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.holderClassName = MaskedThumbHolder::class.java.name
        return holder
    }

    companion object {
        /**
         * Each placeholder has a random UUID id, an empty path and thumbnail, zero duration and
         * type 4.
         */
        @JvmStatic
        fun createPlaceholderModel(): TikTokMediaModel {
            val config = MediaConfigFactory.createDefaultConfig()
            val model = config.createModel(UUID.randomUUID().toString(), MediaSource4.MEDIA_STORE)
            model.setFilePath("")
            model.thumbnail = ""
            model.duration = 0L
            model.type = 4
            return model
        }
    }
}
