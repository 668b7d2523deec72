/*
 * Adapts the session list for RecyclerView. It gives each item class a view type the first time
 * that class is seen, builds a holder per class, and forwards bind, attach, detach and recycle to
 * whichever holder interfaces apply. getItemViewType fills viewTypeMap and onCreateViewHolder
 * reads it back, so a class must already have had its type requested before its holder can be
 * created.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListBotChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatVH
import com.ss.android.ugc.tiktok.lite.R
import kotlin.reflect.KClass

class SessionListAdapter(
    val onViewAttached: (RecyclerView.ViewHolder) -> Unit
) : ListAdapterBase3<DiffItem2, RecyclerView.ViewHolder>(SessionDiffCallback.INSTANCE) {

    /**
     * Starts at 0, so the first class gets type 1. Types belong to this adapter instance and
     * follow the order in which classes first appear: a single chat item first gives 1, then a
     * group item gives 2.
     */
    var viewTypeCounter = 0
    val viewTypeMap = HashMap<KClass<out DiffItem2>, Int>()

    override fun getItemViewType(i: Int): Int {
        val item = getItem(i)
        val key = item::class
        val existingType = viewTypeMap[key]
        if (existingType != null) {
            return existingType
        }
        
        val newType = viewTypeCounter + 1
        viewTypeCounter = newType
        viewTypeMap[key] = newType
        return newType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val item = getItem(i)
        
        if (holder is IndexedCallback2) {
            holder.onItemChanged(i, item)
        }
        
        if (holder is ViewHolderCallback2) {
            holder.onHolderBound(item as? SelectableItem2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var targetKClass: KClass<out DiffItem2>? = null
        // A reverse linear lookup. An unknown viewType leaves targetKClass null, and that case
        // falls to the notice service branch.
        for ((key, value) in viewTypeMap) {
            if (value == viewType) {
                targetKClass = key
                break
            }
        }
        
        val holder = when {
            targetKClass == ChatEntranceWrapper::class -> {
                NewSessionListSingleChatVH(parent)
            }
            targetKClass == GroupChatSessionEntranceWrapper::class -> {
                SessionListGroupChatVH(parent)
            }
            targetKClass == BotChatSessionEntranceWrapper::class -> {
                SessionListBotChatVH(parent)
            }
            else -> {
                InboxSettings.noticeService.createNoticeViewHolder(parent, targetKClass)
            }
        }
        
        // Failures while resolving the tag are swallowed so that holder creation still completes.
        try {
            holder.itemView.setTag(R.id.ec2, ParentTagResolver.resolve(parent))
        } catch (e: Throwable) {
        }
        
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // A newly created itemView normally has no parent. If it has one, the setting
            // "catch_onCreateViewHolder_crash" decides whether to report it and detach the view.
            // The setting defaults to true and stays true when the settings lookup throws.
            if (holder.itemView.parent != null) {
                var shouldCrash = true
                try {
                    SettingsManager.LIZLLL()
                    shouldCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                
                if (shouldCrash) {
                    val crashMsg = java.lang.StringBuffer()
                        .append("onCreateViewHolder getParent() != null crash hook,")
                        .append(" holder ").append(holder.javaClass.name)
                        .append(" parent ").append(parent.javaClass.name)
                        .append(" viewType ").append(viewType)
                        .toString()
                    ErrorReporter22.reportMessage(crashMsg)
                    
                    val itemParent = holder.itemView.parent
                    val parentGroup = itemParent as ViewGroup?
                    if (parentGroup != null) {
                        ViewUtils5.detachFromParent(holder.itemView, parentGroup)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception here is sent to both reporters, and the holder is still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        
        // Records the class name of the most recently created holder.
        ByteLockCompat.holderClassName = holder.javaClass.name
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        
        if (holder is AttachableListener) {
            holder.onAttach()
        }
        onViewAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        
        if (holder is AttachableListener) {
            holder.onDetach()
        }
        
        // Selection state is rebound only while the holder has a valid position, because getItem
        // with NO_POSITION would fail.
        val pos = holder.bindingAdapterPosition
        if (pos != RecyclerView.NO_POSITION) {
            if (holder is ViewHolderCallback2) {
                val item = getItem(pos)
                holder.onHolderBound(item as? SelectableItem2)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        
        // Passing null clears the holder's selection binding before it is reused.
        if (holder is MultiSelectViewHolder) {
            holder.onHolderBound(null)
        }
    }
}
