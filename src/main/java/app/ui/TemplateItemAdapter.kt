/*
 * Adapter that feeds a RecyclerView with MixAsset2 items followed by at most one footer row. While
 * more pages may come, that footer is a loading row of type 3, and once hasMore is false it is an
 * end row of TYPE_EMPTY_VIEW. submitItems swaps in the new list and chooses the narrowest change
 * notice. Binding an item sets its cover, title, usage text and height, and also attaches a player
 * on a new texture view unless SettingsHolderT is enabled. Binding the row four from the end calls
 * callback.onPrepared(true) for the next page. isRequestInFlight blocks repeat calls until
 * submitItems runs again.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.scene.Scene
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap

class TemplateItemAdapter(
    val host: HostActivity,
    val scene: Scene,
    val speedOptions: List<Float>,
    val isCurCategory: () -> Boolean,
    val categoryData: TemplateCategoryData?,
    val callback: TemplateRenderCallbackAdapter
) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_EMPTY_VIEW = 2
    }

    /**
     * Set when onBindViewHolder requests the next page and cleared by submitItems, so only one
     * request is outstanding at a time.
     */
    var isRequestInFlight = false
    var items = emptyList<MixAsset2>()
    /**
     * Holds the tallest overlay height seen at positions 0 and 1, and maxHeightIndex holds the
     * position that had it. Only onBindViewHolder updates these two fields.
     */
    var maxHeight = 0
    var maxHeightIndex = 0
    /**
     * Offset added to item positions to form view types, so item types start at 10 and never
     * collide with TYPE_EMPTY_VIEW (2) or the loading type 3.
     */
    private val itemStartIndex = 10
    /**
     * submitItems refreshes the footer so that showLoadingItem follows hasMore, but only while
     * this flag is set.
     */
    var hasLoadingFooter = false
    var hasMore = true
    var showLoadingItem = false
    var videoSourceHolder: ComponentHolder? = null
    /**
     * Ratio list that SkeletonLayoutHelper uses to compute item heights. It starts as
     * speedOptions, and a full reset in submitItems replaces it with a randomly chosen portrait or
     * landscape set.
     */
    var currentSpeeds = speedOptions
    /**
     * Bound item holders keyed by adapter position, kept in insertion order.
     */
    val holders = LinkedHashMap<Int, TemplateItemViewHolder2>()

    fun getItem(index: Int): MixAsset2? = items.getOrNull(index)
    /**
     * Searches linearly by asset id rather than by object identity, so a different MixAsset2 with
     * the same id also matches.
     */
    fun indexOfAsset(asset: MixAsset2): Int {
        items.forEachIndexed { index, result ->
            if (result.asset.asset_id == asset.asset.asset_id) {
                return index
            }
        }
        return -1
    }


    fun submitItems(newItems: List<MixAsset2>, result: TemplateGroup) {
        hasMore = result.hasMore
        // The footer sits at index items.size of the old list, which is why it is refreshed before
        // items is replaced.
        if (hasLoadingFooter && showLoadingItem != hasMore) {
            showLoadingItem = hasMore
            notifyItemChanged(items.size)
        }
        isRequestInFlight = false
        // Example: with 20 old items, 30 new items and startIndex 15, this calls
        // notifyItemRangeChanged(15, 15), refreshing from the start index to the end of the new
        // list.
        if (result.startIndex in 0 until newItems.size && result.startIndex < items.size) {
            val start = result.startIndex
            val count = newItems.size - result.startIndex
            items = newItems
            notifyItemRangeChanged(start, count)
            return
        }
        // Pure append: with 20 old items and 30 new items whose first 20 are the old ones,
        // positions 20 to 29 are notified.
        if (startsWith(newItems, items)) {
            val start = items.size
            val count = newItems.size - items.size
            items = newItems
            notifyItemRangeChanged(start, count)
            return
        }
        // In this case the old list stays in place and no notice is sent.
        if (endsWith(items, newItems)) {
            return
        }
        // Any other change is a full reset. nextInt(2) returns 0 or 1 to pick a new ratio set, so
        // the height of every row can change.
        currentSpeeds = if (SkeletonLayoutHelper.random.nextInt(2) == 0) {
            SkeletonLayoutHelper.portraitRatios
        } else {
            SkeletonLayoutHelper.landscapeRatios
        }
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list in a category that TemplateListLoader reports as empty shows no rows at
        // all, not even the footer.
        if (items.isEmpty() && TemplateListLoader.isEmptyCategory(categoryData)) {
            return 0
        }

        // Adds one footer row: with hasMore, only while showLoadingItem is set; without it,
        // always. For example, 12 items and no further pages give 13 rows.
        return if (hasMore) {
            items.size + if (showLoadingItem) 1 else 0
        } else {
            items.size + 1
        }

    }

    override fun getItemViewType(index: Int): Int {
        // The end check runs first, so once hasMore is false the last row is the end row even if
        // showLoadingItem is still set.
        if (!hasMore && index == itemCount - 1) {
            return TYPE_EMPTY_VIEW
        }
        if (showLoadingItem && index == itemCount - 1) {
            return 3
        }
        // Every item position gets its own type, such as 10 for position 0 and 15 for position 5.
        // As a result, RecyclerView reuses an item holder only at the position it was created for.
        return index + itemStartIndex
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is TemplateEmptyViewHolder) {
            (holder.itemView.layoutParams as? FullSpanLayoutParams)?.let {  binding ->
                binding.fullSpan = true
            }
            return
        }
        if (holder is TemplateViewHolder) {
            (holder.itemView.layoutParams as? FullSpanLayoutParams)?.apply {
                fullSpan = true
                // This runs only when the layout params are FullSpanLayoutParams. Loading starts
                // on a post to the thumbnail view, so it happens after this bind returns.
                HandlerHook.viewPost(holder.thumbnailView, Runnable { holder.startLoading() })
            }
            return
        }
        if (holder !is TemplateItemViewHolder2) {
            return
        }

        // A position with no item leaves the holder unbound.
        val item = items.getOrNull(position) ?: return
        videoSourceHolder?.let {
            holder.videoSourceHolder = it
        }
        val speeds = currentSpeeds
        holder.assetHolder = item
        holder.dataItem = AutoCutHelper.resolveSource(item.asset)
        holder.boundPosition = position
        if (holder.featureEnabled){
            holder.coverView?.let { ViewHooks.setVisibility(View.VISIBLE, it) }
            holder.coverView?.let { ViewHooks.setOnClickListener(HolderItemClickListener(holder, item, 3), it) }
        }
        if (holder.featureEnabled) {
            holder.coverImage.setBackgroundResource(R.drawable.ass)
        } else {
            holder.coverImage.setBackgroundResource(R.drawable.asu)
        }
        if (holder.featureEnabled) {
            holder.borderView.setBackgroundResource(R.drawable.dh_)
        } else {
            holder.borderView.setBackgroundResource(R.drawable.dha)
        }
        (holder.overlay as? RadiusLayout)?.let { layout ->
            val radius = DimenUtils.dpToPx(10)
            if (TemplateStyleConfig.fullRoundCorner) {
                layout.setRadius(radius)
            } else {
                layout.LIZ(radius, radius, 0f, 0f)
            }
        }
        ViewHooks.setOnClickListener(HolderClickListener(holder, 15, 42), holder.unmuteIcon)
        ViewHooks.setOnClickListener(HolderClickListener(holder, 16, 42), holder.muteIcon)
        // A null title leaves the text null, and an empty title falls back to a string resource.
        holder.titleView.text = holder.dataItem?.title?.let {
            if (it.isEmpty()) ResourceHelper.getStringRes(R.string.tpv) else it
        }
        holder.usageView.text = CutsameUsageTextFormatter.getUsageDescription(holder.host, holder.dataItem)
        CutsameCoverHelper.bindCover(
            holder.coverImage,
            holder.dataItem,
            1,
            holder.boundPosition,
        )
        if (holder.featureEnabled) {
            val radius = holder.cornerRadius
            holder.coverImage.hierarchy.setRoundingParams(
                RoundingParams.fromCornersRadii(radius, radius, 0f, 0f)
            )
        }
        val layoutParams = holder.overlay.layoutParams
        // Only the second value of the returned pair is used, as the overlay height for this
        // position.
        val skeletonSize = SkeletonLayoutHelper.computeSkeletonSize(position, holder.host, speeds)
        layoutParams.height = skeletonSize.second.toFloat().toInt()
        ViewHooks.setLayoutParams(holder.overlay, layoutParams)
        val sourceHolder = holder.videoSourceHolder
        // This block is skipped while SettingsHolderT is enabled, which is also the case in which
        // bindBitmap takes a frame snapshot.
        if (sourceHolder != null && !SettingsHolderT.isEnabled()) {
            holder.player = VideoPlayer9(sourceHolder)
            holder.textureView = sourceHolder.get(ComponentMarker::class.java, null)
                .provider()
                .create(holder.host)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            holder.textureView?.let { ViewHooks.setFrameParams(it, params) }
            // Added at index 0 so the texture view is drawn beneath the container's other
            // children.
            holder.container.addView(holder.textureView, 0)
            holder.textureView?.let { textureView ->
                holder.player?.wrap(textureView)
            }
            holder.player?.addPlayerListener(
                TemplatePlaybackListener(holder)
            )
        }
        holder.pendingResume = true
        // Builds the tag only when showTag is set. For example, "CC-M-1(pin: 2-5)(cache)" is a
        // cut-same item that needs music prepared with musicPostUnavailable true, a pinned asset,
        // group 2, item 5, loaded from cache.
        if (holder.showTag) {
            holder.tagView?.setSingleLine(false)
            holder.tagView?.let { ViewHooks.setVisibility(View.VISIBLE, it) }
            val isCutSame = holder.dataItem?.let { it.templateType == TemplateType.CUT_SAME.value } ?: false
            val typeLabel = if (isCutSame) {
                val sb = StringBuilder().apply {
                    append("CC")
                    val templateType = TemplateType.CUT_SAME
                    val musicPostUnavailable =
                        holder.dataItem?.musicPostUnavailable
                    val listIds = holder.dataItem?.musicIds?.let { ListUtils.joinIds(it) }
                    // "-M" marks music to prepare and is followed by "-1" or "-0" for
                    // musicPostUnavailable, while "-N" marks no preparation.
                    if (MusicPrepareChecker.shouldPrepareMusic(templateType,
                            musicPostUnavailable,listIds,holder.dataItem?.musicUrl)) {
                        append("-M")
                        if (holder.dataItem?.musicPostUnavailable == true) {
                            append("-1")
                        } else {
                            append("-0")
                        }
                    } else {
                        append("-N")
                    }
                }
                sb.toString()
            } else {
                // Any other type shows its mapped name. The label is empty when TemplateTypeMapper
                // does not know the value or dataItem is null.
                holder.dataItem?.let {
                    val templateType = TemplateTypeMapper.fromValue(it.templateType)
                    if (templateType != null) {
                        TemplateTypeMapper2.toName(templateType)
                    } else {
                        ""
                    }
                } ?: ""
            }
            holder.tagView?.text = typeLabel + "(${
                if (item.asset.business_extra.is_pin()) {
                    "pin: "
                } else {
                    ""
                }
            }${item.groupIndex}-${item.itemIndex})" + if (item.isFromCache) "(cache)" else ""
        }
        // onAssetChanged refreshes the position captured at this bind. onPlayStateChanged looks
        // the item up again, so it returns the item's current index or -1.
        holder.onAssetChanged = { notifyItemChanged(position) }
        holder.onPlayStateChanged = { indexOfAsset(item) }
        ViewHooks.setOnClickListener(TemplateItemClickListener(this, item, holder, position), holder.itemView)
        // Example: with 20 rows, including the footer, binding position 16 sends the request.
        if (itemCount - position == 4 && !isRequestInFlight && hasMore) {
            isRequestInFlight = true
            callback.onPrepared(true)
        }
        // Replaces any holder stored earlier for this position.
        holders[position] = holder
        // Because of >=, ties go to the later bind: heights of 300 at position 0 and then 300 at
        // position 1 leave maxHeightIndex at 1.
        if (position == 0 || position == 1) {
            val height = holder.overlay.layoutParams.height
            if (height >= maxHeight) {
                maxHeightIndex = position
                maxHeight = height
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder  {
        val styledContext = TemplateStyles.createStyleContext(scene.requireSceneContext())
        val inflater = ViewHooks.getLayoutInflater(styledContext)
        // Every type other than 3 and TYPE_EMPTY_VIEW (that is, each item position plus 10) gets
        // an item holder, whose layout depends on SkeletonFlag.
        val holder: RecyclerView.ViewHolder = when (viewType) {
            3 -> TemplateViewHolder(ViewHooks.inflate(inflater, R.layout.pl, parent, false))
            TYPE_EMPTY_VIEW -> TemplateEmptyViewHolder(ViewHooks.inflate(inflater, R.layout.pq, parent, false))
            else -> TemplateItemViewHolder2(
                host,
                scene,
                isCurCategory,
                ViewHooks.inflate(
                    inflater,
                    if (SkeletonFlag.flag.value as Boolean) {
                        R.layout.pp
                    } else {
                        R.layout.po
                    }, parent, false)
            )
        }
        try {
            // A failure while finding the fragment is ignored and leaves the tag unset.
            holder.itemView.setTag(R.id.ec2, FragmentFinder.find(parent))
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A newly inflated view that already has a parent is detached from it, unless the
            // catch_onCreateViewHolder_crash setting is off. If reading the setting throws, the
            // default of true applies.
            if (holder.itemView.parent != null) {
                var catchOnCreateViewHolderCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchOnCreateViewHolderCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ignored: Exception) {
                }
                if (catchOnCreateViewHolderCrash) {
                    ErrorReporter.log(StringBuffer().append("onCreateViewHolder")
                        .append(" getParent() != null").append(" crash hook")
                        .append(", holder ").append(holder.javaClass.name)
                        .append(" parent ").append(parent.javaClass.name)
                        .append(" viewType ").append(viewType).toString())
                    val parent2 = holder.itemView.parent as ViewGroup?
                    if (parent2 != null) {
                        ViewHooks.removeView(holder.itemView, parent2)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors during this check are reported and logged, and the holder is still returned.
            ExceptionMonitor.report(e)
            ExceptionLogger.log(e)
        }

        ViewHolderTracker.lastCreatedHolder = holder.javaClass.name
        return holder
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is TemplateItemViewHolder2) {
            val logTag = LogTag6.MV_TEMPLATE
            val builder = StringBuilderPool.acquire().append("TemplateItemAdapter#onViewRecycled: ")
            ToolsLog.info(logTag, StringBuilderPool.release(builder.append(holder.dataItem?.title)))
            holder.stopPlayer(false)
            // Removes the last key whose value is this holder. If none matches, key -1 is removed,
            // which matches nothing because positions are never negative.
            holders.remove(holders.entries.lastOrNull { it.value == holder }?.key ?: -1)
        }
    }
}
