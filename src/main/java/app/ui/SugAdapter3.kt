/*
 * Turns a list of search suggestion entities into RecyclerView rows, all of one view type.
 * Creating a row inflates its layout and tags it with its parent. If the new view already has a
 * parent and a settings flag allows it, the adapter logs this and detaches the view. Binding
 * copies the entity, keyword and position into the holder, picks history or ordinary icons, and
 * lays out the text. It also gives the holder a callback that removes its own row from entities.
 */
package app.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import com.ss.android.ugc.tiktok.lite.R

import java.util.TreeSet

class SugAdapter3 : RecyclerAdapter<RecyclerView.ViewHolder>(){
    var keyword: String? = null
    var eventHandler: SearchSugEventHandler? = null
    val entities = mutableListOf<SearchSugEntity>()
    /**
     * Orders entries by source, then content, rank, wordId, keyword and wordType. Two entries
     * equal on all six fields count as one, so adding a duplicate leaves the set unchanged.
     */
    val templates: TreeSet<TemplateSearchSugMobParam> = sortedSetOf(
        compareBy<TemplateSearchSugMobParam>(
            { it.source },
            { it.content },
            { it.rank },
            { it.wordId },
            { it.keyword },
            { it.wordType },
        )
    )

    override fun getItemCount(): Int = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is null while eventHandler is unset, so holders created then have no click handler,
        // and their end-icon clicks and show events do nothing.
        val clickHandler = eventHandler?.let { SugHolderFactory2(it, this) }
        val view = ViewHooks.inflate(
            ViewHooks.layoutInflaterFrom(lazy { parent.context }.value),
            R.layout.f49, parent, false
        )
        val holder: RecyclerView.ViewHolder = SugViewHolder(view, clickHandler)
        // Tagging the view with its parent is best effort: any throwable is swallowed so that
        // creation still returns a holder.
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ParentTagProvider.of(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                // If the settings cannot be read, this stays true, so a settings failure still
                // takes the detaching path.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    ErrorReporter.log("onCreateViewHolder getParent() != null crash hook, holder ${SugViewHolder::class.java.name} parent ${parent::class.java.name} viewType $viewType")
                    // Detach the freshly inflated item view from a parent it should not have yet
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // A failure while detaching is logged and reported instead of being thrown out of
            // onCreateViewHolder.
            ThrowableLogger.log(e)
            ThrowableMonitor.report(e)
        }
        HolderCreationTracker.lastHolderClassName = SugViewHolder::class.java.name
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses view type 9, which matches the pool limit set in
        // onAttachedToRecyclerView.
        return 9
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is SugViewHolder)
            return

        // A null entity skips the whole bind below and leaves the holder showing its previous
        // content.
        val entity = ListProtector.get(entities, position)
        val keyword = this.keyword ?: ""
        // Removes row p from entities, then reports the removal and a change from p covering the
        // new item count, so later rows rebind with shifted positions. An out-of-range p, such as
        // a stale index after an earlier removal, does nothing.
        fun onItemRemoved(p: Int):Unit {
            if (p in entities.indices) {
                entities.removeAt(p)
                notifyItemRemoved(p)
                notifyItemRangeChanged(p, itemCount)
            }
        }
        entity?.let {
            holder.positionCallback = ::onItemRemoved
            // A non-negative rank takes precedence over the adapter position. For example, rank -1
            // at position 3 gives sugPosition 3, while rank 5 gives 5.
            holder.sugPosition = it.rank.takeIf { rank -> rank >= 0 } ?: position
            holder.entity = it
            SugEntityTracker.track(it)
            holder.keyword = keyword
            holder.itemView.setTag(holder)

            // History rows show a clock and a close icon, and other rows show a search and an
            // arrow icon. endIcon is null when the holder skipped the end stub, so those calls
            // then do nothing.
            if (it.isHistory()) {
                holder.startIcon?.setImageDrawable(holder.clockDrawable)
                holder.endIcon?.setImageDrawable(holder.closeDrawable)
                holder.endIcon?.contentDescription = holder.itemView.context.getString(R.string.b3x)
            } else {
                holder.startIcon?.setImageDrawable(holder.searchDrawable)
                holder.endIcon?.setImageDrawable(holder.arrowDrawable)
                holder.endIcon?.contentDescription = holder.itemView.context.getString(R.string.b3w)
            }
            SugLayouts.bindSugText(it, holder.lineView, holder.textWidth, holder.style, null)

            // Only the first bind of each holder posts this runnable. The timestamp is set when
            // the view's queue runs it, and later binds leave it unchanged.
            if (!holder.isPosted) {
                holder.isPosted = true
                HandlerHook.viewPost(holder.itemView, Runnable {
                    holder.timestamp = System.currentTimeMillis()
                })
                return
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps up to 10 recycled holders of type 9, the only type this adapter uses.
        recyclerView.recycledViewPool.setMaxRecycledViews(9, 10)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Forwards attach events to holders that implement the listener; SugViewHolder then
        // reports a show event for its bound entity.
        if (holder is HolderLifecycleListener) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HolderLifecycleListener) {
            holder.onViewDetachedFromWindow()
        }
    }
}
