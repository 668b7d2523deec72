/*
 * Lists sound effects with an icon, a name and a status area, and has a normal mode and an edit
 * mode. In normal mode each item shows one of three statuses taken from the view model's
 * repository: filtered, in selectedEffects, or neither. The room's current effect also gets a
 * selected flag and a scrolling name. In edit mode the statuses are hidden, an indicator is shown,
 * and tapping an item moves it to the top. The payload hooks cast the holder and forward to the
 * show and bind methods, which check editMode themselves. setEditMode flips the flag and rebinds
 * every item with the item_edit_changed payload.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class SoundEffectAdapter(
    channel: DataChannel,
    lifecycleOwner: LifecycleOwner,
    viewModel: SoundEffectViewModel?
) : BaseEffectListAdapter(channel, false, lifecycleOwner, viewModel, R.layout.ge4) {

    /**
     * Read by the show methods, bindSelected, bindEffectItem and bindItemState. Assigning the
     * field alone redraws nothing; setEditMode also rebinds every item.
     */
    @JvmField
    var editMode: Boolean = false

    /**
     * Refilled with the ids of all effects, in list order, each time edit mode is entered.
     */
    val selectedIds: ArrayList<Long> = ArrayList()

    var lastItemId: Long = -1L

    override fun onDownloadFail(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = showDownloadFail(holder as EffectViewHolder)

    override fun onDownloadStart(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = showDownloading(holder as EffectViewHolder)

    override fun onDownloadSuccess(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = showDownloaded(holder as EffectViewHolder)

    /**
     * A full bind without payloads arrives here, so deleted items and fresh binds both go through
     * bindEffectItem.
     */
    override fun onItemDeleted(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = bindEffectItem(holder as EffectViewHolder, item as SoundEffect?, pos)

    override fun onItemSelect(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = bindSelected(holder as EffectViewHolder, item as SoundEffect?)

    override fun onItemUnselect(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = bindUnselected(holder as EffectViewHolder, item as SoundEffect?)

    /**
     * Handles the payload posted by setEditMode and redraws only the status area, without
     * reloading the icon or rebinding the click.
     */
    override fun onEditChanged(
        pos: Int,
        holder: RecyclerView.ViewHolder,
        item: Any?
    ) = bindItemState(holder as EffectViewHolder, item as SoundEffect?)

    override fun createEffectViewHolder(viewType: Int, parent: ViewGroup): EffectViewHolder {
        return SoundEffectViewHolder(lifecycleOwner, parent)
    }

    /**
     * In edit mode all three show methods do nothing, so a download payload that arrives later
     * cannot draw status over the edit layout.
     */
    override fun showDownloadFail(holder: EffectViewHolder) {
        if (!editMode) {
            holder.statusIcon.setVisible()
            holder.progressView.setInvisible()
        }
    }

    override fun showDownloading(holder: EffectViewHolder) {
        if (!editMode) {
            holder.statusIcon.setInvisible()
            holder.progressView.setVisible()
            // The progress is a fixed 90; this state stands for an effect found in
            // selectedEffects.
            holder.progressView?.setProgress(90)
        }
    }

    override fun showDownloaded(holder: EffectViewHolder) {
        if (!editMode) {
            holder.statusIcon.setInvisible()
            holder.progressView.setInvisible()
        }
    }

    /**
     * A marquee only scrolls while its TextView is selected, so both settings are made together;
     * all of it is skipped in edit mode.
     */
    override fun bindSelected(holder: EffectViewHolder, effect: SoundEffect?) {
        Logger26.log("sfx-live", "onbindselect: ${effect?.name}")
        if (!editMode) {
            holder.selectedFlag.setVisible()
            holder.nameView?.ellipsize = TextUtils.TruncateAt.MARQUEE
            holder.nameView?.isSelected = true
        }
    }

    /**
     * Has no editMode check, so the flag and the marquee are cleared in both modes.
     */
    override fun bindUnselected(holder: EffectViewHolder, effect: SoundEffect?) {
        Logger26.log("sfx-live", "onbindunselect: ${effect?.name}")
        holder.selectedFlag.setInvisible()
        holder.nameView?.ellipsize = null
        holder.nameView?.isSelected = false
    }

    override fun bindEffectItem(holder: EffectViewHolder, effect: SoundEffect?, pos: Int) {
        Logger26.log("BaseAnimator", "onBindViewHolder: $pos")
        ImageLoader2.get().load(effect?.iconUrl)
            .into(holder.itemView.findViewById(R.id.l58))
        holder.nameView?.text = effect?.name
        val itemView = holder.itemView
        // The listener captures effect and the bound pos; onItemClicked looks up the current
        // position itself.
        val clickAction = { view: View -> onItemClicked(view, effect, pos) }
        ViewUtils5.bindClickListener(EffectItemClickListener(this, clickAction), itemView)

        // Edit mode hands the whole status area to bindItemState. Normal mode picks the status in
        // this order: filtered, then in selectedEffects, then neither.
        if (editMode) {
            bindItemState(holder, effect)
        } else {
            val indicator = (holder as? SoundEffectViewHolder)?.indicator
            indicator.setInvisible()
            val filtered = viewModel?.repository?.isFiltered(effect)
            if (filtered.isTrue()) {
                showDownloaded(holder)
            } else {
                val selected = viewModel?.repository?.selectedEffects?.contains(effect)
                if (selected.isTrue()) {
                    showDownloading(holder)
                } else {
                    showDownloadFail(holder)
                }
            }
            // Equality with the room's current effect decides the mark: a matching item gets the
            // flag, and every other item has it cleared.
            val currentEffect = viewModel?.roomParams?.currentEffect
            if (currentEffect == effect) {
                bindSelected(holder, effect)
            } else {
                bindUnselected(holder, effect)
            }
        }
    }

    override fun onItemClicked(view: View, effect: SoundEffect?, i: Int) {
        // The bound index i can be stale after earlier moves, because notifyItemMoved does not
        // rebind. indexOf gives the current place, and the normal path passes that on as well.
        val pos = effects.indexOf(effect)
        if (this.editMode) {
            Logger26.log("BaseAnimator", "onItemClicked: $i")
            // In edit mode effect must not be null, since its id is read with a non-null
            // assertion.
            EditModeLogger.log(channel, EditMode2.TOP, effect!!.id)
            if (pos != -1) {
                // Example: the effect at index 3 is removed and inserted at 0, and
                // notifyItemMoved(3, 0) animates it to the top while items 0 to 2 shift down by
                // one. An effect not found (-1) is not moved.
                val effect1 = ListProtector.remove(effects, pos)
                ListProtector.add(effects, 0, effect1)
                notifyItemMoved(pos, 0)
            }
        } else {
            super.onItemClicked(view, effect, pos)
        }
    }

    /**
     * Repeats bindEffectItem's status choice, but without the fixed progress value or the
     * selection update. Holders that are not SoundEffectViewHolder are left untouched, and with no
     * view model both status views are hidden.
     */
    fun bindItemState(holder: EffectViewHolder, effect: SoundEffect?) {
        if (holder is SoundEffectViewHolder) {
            if (!editMode) {
                holder.indicator.setInvisible()
                val vm = viewModel
                if (vm != null) {
                    val filtered = vm.repository.isFiltered(effect)
                    when {
                        filtered -> {
                            holder.statusIcon.setInvisible()
                            holder.progressView.setInvisible()
                        }
                        vm.repository.selectedEffects.contains(effect) -> {
                            holder.statusIcon.setInvisible()
                            holder.progressView.setVisible()
                        }
                        else -> {
                            holder.statusIcon.setVisible()
                            holder.progressView.setInvisible()
                        }
                    }
                } else {
                    holder.statusIcon.setInvisible()
                    holder.progressView.setInvisible()
                }
            } else {
                // Edit layout: only the indicator is visible, and clearing isSelected stops the
                // name marquee.
                holder.indicator.setVisible()
                holder.statusIcon.setInvisible()
                holder.progressView.setInvisible()
                holder.selectedFlag.setInvisible()
                holder.nameView?.isSelected = false
            }
        }
    }

    fun setEditMode(edit: Boolean) {
        // An unchanged value returns early, so no rebind happens.
        if (edit != editMode) {
            editMode = edit
            if (edit) {
                selectedIds.clear()
                // A snapshot of every effect id, taken only when entering edit mode; leaving edit
                // mode keeps the old ids.
                selectedIds.addAll(effects.map { it.id })
            }
            // Rebinds every item with item_edit_changed, the string that EffectDataSet maps to
            // onEditChanged.
            notifyItemRangeChanged(0, itemCount, "item_edit_changed")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        // Builds the same holder type as createEffectViewHolder, then applies the tag and parent
        // checks.
        val holder: EffectViewHolder = SoundEffectViewHolder(lifecycleOwner, parent)
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, RecyclerTagHelper.getParentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // Guards against an item view that is already attached to a parent.
        try {
            // An item view that already has a parent is detached from it, but only when
            // catch_onCreateViewHolder_crash is on. That setting defaults to true and stays true
            // if reading it throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SoundEffectViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures in the check are printed and reported rather than thrown, so the holder is
            // still returned.
            ExceptionPrinter.print(e)
            ExceptionReporter.report(e)
        }
        ViewHolderCreateTracker.lastHolderClassName = SoundEffectViewHolder::class.java.name
        return holder
    }
}
