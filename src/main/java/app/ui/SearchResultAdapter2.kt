/*
 * Shows live search results in a RecyclerView: one row per LiveSearchAweme in items, plus one
 * trailing footer row whenever the list is non-empty. setData replaces the items, the footer flag
 * and dataCount together, then redraws all rows. getItemViewType maps each position to a result
 * card (1), an in-list footer (2) or the trailing footer (3), and onCreateViewHolder and
 * onBindViewHolder branch on those types. Cards receive a SearchAdapterBridge so they can read
 * result room ids and set hasLoaded.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchAweme
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CopyOnWriteArrayList

class SearchResultAdapter2 : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. Only setData replaces them, and getItemCount and every position check
     * read this size.
     */
    val items = ArrayList<LiveSearchAweme>()

    /**
     * Cleared together with items in setData.
     */
    val roomIds = CopyOnWriteArrayList<Long>()

    var noMoreResults = false

    /**
     * Size of the list last given to setData, used as the split point for rankIndex when binding
     * cards.
     */
    var dataCount = 0

    var loadType: FeedLoadType3 = FeedLoadType3.DEFAULT
    var hasLoaded = false

    val roomIdSource = SearchAdapterBridge(this)

    /**
     * Three items give a count of 4 (the extra row is the footer), while no items give 0 and no
     * footer.
     */
    override fun getItemCount(): Int {
        val count = items.size
        return if (items.size > 0) count + 1 else count
    }

    /**
     * Search and recommended sources become cards (1) and NoMoreDataSource rows become type 2. The
     * position just past the items, for example 3 when there are three items, is the trailing
     * footer (3).
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) {
            when (ListProtector.get(items, position).source) {
                is SearchResultSource, RecommendSearchSource -> {
                    1
                }

                is NoMoreDataSource -> {
                    2
                }
            }
        } else {
            3
        }
    }

    /**
     * reportShow runs on every attach, so a card scrolled out and back in reports again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SearchLiveViewHolder) {
            holder.reportShow()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the trailing footer position gives null here.
        val searchAweme = if (position < items.size) {
            ListProtector.get(items, position)
        } else {
            null
        }

        if (holder is SearchLiveViewHolder) {
            // With dataCount 5, positions 0 to 4 give rankIndex 0 to 4, position 5 gives -1, and
            // position 7 would give 1.
            val itemCount = when {
                position < dataCount -> position
                position == dataCount -> -1
                else -> position - dataCount - 1
            }

            holder.itemPosition = position
            holder.rankIndex = itemCount
            holder.aweme = searchAweme
            val room = searchAweme?.room
            holder.room = room

            if (room != null) {
                if (!room.title.isNullOrEmpty()) {
                    holder.titleView.text = StringFormatter.format("%s", room.title)
                } else {
                    holder.titleView.text = null
                }

                // Gravity 5 is Gravity.RIGHT and 3 is Gravity.LEFT, so in right-to-left layouts
                // both texts align right.
                if (DisplayUtils3.isRtl()) {
                    holder.titleView.gravity = 5
                    holder.countView.gravity = 5
                } else {
                    holder.titleView.gravity = 3
                    holder.countView.gravity = 3
                }

                // The square cover is used when it has at least one url. Otherwise the regular
                // cover is used, even if it is null or has no urls.
                val coverImage = room.cover.let {
                    if (room.squareCoverImg != null && !CollectionUtils3.isEmpty(room.squareCoverImg.urls)) {
                        room.squareCoverImg
                    } else {
                        it
                    }
                }

                // A cover with urls is loaded with width and height -1 and a 300 ms fade.
                // Otherwise a placeholder drawable is set and the cover is sized from the image,
                // or to 0 by 0 when there is no image.
                if (coverImage != null && !CollectionUtils3.isEmpty(coverImage.urls)) {
                    holder.resizeCover(coverImage.width, coverImage.height)

                    val coverRequest = ImageLoader2.getInstance()
                        .loadWithScene("drawer_cover", ImageUrlExtractor.getUrlList(coverImage))
                    coverRequest.width = -1
                    coverRequest.height = -1
                    coverRequest.fadeDuration = 300
                    coverRequest.into(holder.coverView)
                } else {
                    holder.coverView.setImageResource(R.drawable.ehg)

                    ViewUtils2.setVisibility(8, holder.badgeView)
                    ViewUtils2.setVisibility(8, holder.coverContainer)

                    if (coverImage == null) {
                        holder.resizeCover(0, 0)
                    } else {
                        holder.resizeCover(coverImage.width, coverImage.height)
                    }
                }

                // A room whose status is 4 shows a formatted zero instead of its userCount.
                val viewerCount = if (room.status == 4) {
                    CountFormatter.formatCompactCount(0L)
                } else {
                    CountFormatter.formatCompactCount(room.userCount)
                }

                holder.viewerCountView.text = viewerCount

                // These run for every card after the cover branch, so coverContainer is set back
                // to 0 with rounded corners even after the no-cover branch set it to 8.
                ViewUtils2.setVisibility(8, holder.badgeView)
                holder.badgeView.setBackgroundResource(0)
                ViewUtils.setCornerRadius(DimensionUtils2.toRadius(DpConverter2.dpToPx(90)), holder.coverContainer)
                ViewUtils2.setVisibility(0, holder.coverContainer)
                holder.coverContainer.setBackgroundResource(R.drawable.dyo)

                // Owner avatar is loaded as a 13 dp circle with memory caching, and the owner's
                // display name goes into countView.
                room.owner?.let { userInfo ->
                    val avatarRequest = ImageLoader2.getInstance()
                        .load(userInfo.avatarThumb?.let { ImageUrlExtractor.getUrlList(it) })
                    val avatarWidth = DisplayUtils3.dpToPx(13.0f).toInt()
                    val avatarHeight = DisplayUtils3.dpToPx(13.0f).toInt()
                    avatarRequest.width = avatarWidth
                    avatarRequest.height = avatarHeight
                    avatarRequest.useMemoryCache = true
                    avatarRequest.roundAsCircle = true
                    avatarRequest.scaleType = ImageView.ScaleType.CENTER_CROP
                    avatarRequest.into(holder.thumbnailView)

                    holder.countView.text = UserNameFormatter.getDisplayName(userInfo)
                }

                // The click listener is only set for rows whose aweme has a room.
                ViewUtils2.setClickListener(View.OnClickListener {
                    holder.onLiveCardClick()
                }, holder.itemView)
            }
        } else if (holder is FooterViewHolder2) {
            // In-list footer rows follow their resultType: NO_MORE_RESULT shows loadingView and
            // hides emptyView, and NO_RESULT does the reverse.
            if (searchAweme != null) {
                val source = searchAweme.source
                if (source is NoMoreDataSource) {
                    when (source.resultType) {
                        FooterResultType.NO_MORE_RESULT -> {
                            ViewVisibility4.setVisibility(0, holder.loadingView)
                            ViewHider.hide(holder.emptyView)
                        }

                        FooterResultType.NO_RESULT -> {
                            ViewHider.hide(holder.loadingView)
                            ViewVisibility4.setVisibility(0, holder.emptyView)
                        }
                    }
                }
            }
        } else if (holder is SearchFooterViewHolder) {
            // The trailing footer follows the noMoreResults flag from the last setData call.
            if (noMoreResults) {
                ViewUtils2.applyVisibility(holder.loadingView, 0)
                ViewHider.hide(holder.emptyView)
            } else {
                ViewUtils2.applyVisibility(holder.loadingView, 8)
                ViewVisibility4.setVisibility(0, holder.emptyView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder =
            when (viewType) {
                1 -> {
                    val view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(parent.context), R.layout.gtt, parent, false)
                    SearchLiveViewHolder(view, parent, roomIdSource)
                }

                2 -> {
                    val view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(parent.context), R.layout.gtu, parent, false)
                    FooterViewHolder2(view, parent)
                }

                3 -> {
                    val view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(parent.context), R.layout.gts, parent, false)
                    SearchFooterViewHolder(view, parent)
                }

                else -> {
                    // Any unknown view type falls back to a result card.
                    val view = ViewUtils2.inflate(ViewUtils2.getLayoutInflater(parent.context), R.layout.gtt, parent, false)
                    SearchLiveViewHolder(view, parent, roomIdSource)
                }
            }

        // A failure to look up the page tag is ignored so holder creation goes on. The parent's
        // hash code is stored as a second tag.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.getPageTag(parent))
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // A freshly inflated item view must not already be attached; detach it if it is
        try {
            // The detach is controlled by the catch_onCreateViewHolder_crash setting, which stays
            // true if reading it throws. When it is on, an error naming the holder class, parent
            // class and view type is reported before the view is removed.
            if (holder.itemView.parent != null) {
                var open = true
                try {
                    SettingsManager.getInstance()
                    open = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (th: java.lang.Exception) {
                }
                if (open) {
                    ErrorReporter19.reportError(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString())
                    val parent2 = holder.itemView.parent as ViewGroup?
                    if (parent2 != null) {
                        ViewUtils2.removeView(holder.itemView, parent2)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception from this check is reported and logged, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        CrashContext.lastHolderName = holder.javaClass.name
        return holder
    }

    /**
     * roomIds is cleared with items, dataCount becomes the new size, and notifyDataSetChanged
     * rebinds every row, including the footer.
     */
    fun setData(list: List<LiveSearchAweme>, noMoreResult: Boolean, loadType: FeedLoadType3) {
        items.clear()
        roomIds.clear()
        items.addAll(list)
        noMoreResults = noMoreResult
        this.loadType = loadType
        dataCount = list.size
        notifyDataSetChanged()
    }
}
