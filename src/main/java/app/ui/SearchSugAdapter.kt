/*
 * Feeds a RecyclerView with search suggestions from items, followed by one trailing row whenever
 * the list is not empty. Suggestion rows are SearchSugViewHolder3 instances, bound with bolded
 * highlight ranges, icons chosen by whether the suggestion is history, and click, delete and
 * long-click handlers. A TrendingAdapterDelegate built on each bind handles deletion and rank
 * lookups. Attaching a suggestion row logs an impression event with the holder's tracking params.
 * onCreateViewHolder tags each item view with its parent and, depending on a setting, detaches
 * views that already have a parent.
 */
package app.ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class SearchSugAdapter(
    listener: SearchSugListener,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the constructor's listener under the SugItemActionListener type, and each suggestion
     * holder receives it.
     */
    @JvmField
    val listener: SugItemActionListener = listener

    /**
     * Backing list of suggestions; positions below its size map to suggestion rows.
     */
    @JvmField
    val items: MutableList<LiveSearchSugEntity> = mutableListOf()

    /**
     * The extra trailing row is counted only when suggestions exist: 5 items give 6 rows, while an
     * empty list gives 0, so the trailing row never shows alone.
     */
    override fun getItemCount(): Int {
        return items.size.let {
            if (items.size > 0) {
                it + 1
            } else {
                it
            }
        }
    }

    // 1: suggestion item, 2: trailing item after the list
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            1
        } else 2
    }

    /**
     * Only suggestion rows log an impression, once per attach, using params built from whatever
     * entity is bound at that moment.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is SearchSugViewHolder3 -> {
                val event = LiveEventFactory.createEvent("livesdk_trending_words_show")
                event.putAllParams(holder.getTrackingParams())
                event.eventLogger()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchSugViewHolder3) {
            // Only suggestion positions reach here, since the trailing row uses a different holder
            // type.
            val data = ListProtector.get(items, position)

            // A new delegate is built on every bind and serves both as the delete handler and as
            // the holder's positionHandler for rank lookups.
            val helper = TrendingAdapterDelegate(this)
            holder.entity = data
            holder.positionHandler = helper

            // Bold the highlighted ranges of the suggestion text
            val positions = data.highLightPositions
            // There are three paths: a null highlight list keeps the raw content; a missing
            // context, empty text or empty position list gives a plain SpannableString; otherwise
            // each valid range is bolded.
            val content: CharSequence?
            if (positions != null) {
                val context = holder.itemView.context
                val text = data.content.orEmpty()
                if (context != null && !TextUtils.isEmpty(text) && !ListUtils.isEmpty(positions)) {
                    val spannable = SpannableString(text)
                    content = spannable
                    for (highLight in positions) {
                        if (highLight != null) {
                            // Highlight end is treated as inclusive, so one is added to get the
                            // exclusive span end, and a negative begin is clamped to 0.
                            val end = highLight.end + 1
                            val start = Math.max(0, highLight.begin)
                            // Ranges outside the text are skipped: for the text hello, begin -2
                            // and end 3 bold indexes 0 to 3, while end 5 becomes 6 and is dropped.
                            if (!TextUtils.isEmpty(spannable) && start <= end && start < spannable.length
                                && end <= spannable.length
                            ) {
                                val span = StyleSpan(Typeface.BOLD)
                                try {
                                    spannable.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }
                } else {
                    content = SpannableString(text)
                }
            } else {
                content = data.content
            }

            holder.titleView.text = content
            // Icon pairs depend only on whether the suggestion type equals history.
            if (data.sugType == "history") {
                holder.leadingIcon.setIconAttr(R.attr.czv)
                holder.trailingIcon.setIconAttr(R.attr.eh9)
            } else {
                holder.leadingIcon.setIconAttr(R.attr.dwk)
                holder.trailingIcon.setIconAttr(R.attr.cow)
            }
            // A row click passes the entity to the holder's listener, while a trailing-icon click
            // goes through the delegate to delete it.
            ViewHooks.setNoDoubleClickListener(
                View.OnClickListener { holder.listener.onItemClick(data) },
                holder.itemView
            )
            ViewHooks.setIconNoDoubleClickListener(
                holder.trailingIcon,
                View.OnClickListener { helper.clickDelete(holder, data) }
            )
            holder.itemView.setOnLongClickListener(
                SugLongClickListener(
                    holder,
                    data
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Detaching is on by default; a setting can turn it off.
        var catchCrash = true
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            1 -> {
                val view = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.gtv, parent, false)
                SearchSugViewHolder3(view, listener)
            }

            2 -> {
                val view = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.gtw, parent, false)
                EmptyViewHolder10(view)
            }

            else -> {
                // Any view type other than 1 or 2 falls back to a suggestion row.
                val view = ViewHooks.inflate(ViewHooks.getLayoutInflater(parent.context), R.layout.gtv, parent, false)
                SearchSugViewHolder3(view, listener)
            }
        }
        try {
            // Failures while tagging are swallowed so view creation continues.
            viewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.getTag(parent))
        } catch (e: Throwable) {
        }
        // Records the creating parent by its hash code.
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An item view that already has a parent would crash RecyclerView; detach it first
        try {
            if (viewHolder.itemView.parent != null) {
                try {
                    SettingsManager.getInstance()
                    // SettingsManager is obtained first; if either call throws, catchCrash keeps
                    // its default of true.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // The view is removed from its old parent only after the log entry is written.
                    val itemParent = viewHolder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeView(viewHolder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while detaching is sent to both reporters, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        // The class name of the last created holder is stored in a shared tracker.
        ViewHolderTracker.lastCreatedHolder = viewHolder.javaClass.name
        return viewHolder
    }
}
