/*
 * Feeds a RecyclerView grid of room stickers grouped into up to three sections, always ordered
 * text, image, special, each preceded by a header row. setData flattens the categories into one
 * sticker list and records each section's size. When selection is on, it also finds the selected
 * sticker's adapter position. Those three counts drive every position calculation: adapter
 * positions mix headers and stickers, and the bind methods subtract the number of headers before a
 * position to index the sticker list. A selection payload refreshes only the badge.
 */
package app.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPictureMemOpt
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

internal class StickerListAdapter2(
    private val onStickerClick: (RoomSticker, Int) -> Unit,
    private val selectable: Boolean
) : RecyclerAdapter() {

    /**
     * Flat list in section order; an adapter position minus the headers before it indexes into
     * this list.
     */
    private val stickers = ArrayList<RoomSticker>()
    private val payloadSelected = "item_selected"
    var selectedStickerId: String? = null
    /**
     * Adapter position, headers included, of the sticker whose key equals selectedStickerId.
     * setData fills it only while it is null, so it must be cleared before it can be recomputed.
     */
    var selectedPosition: Int? = null

    /**
     * Item counts of the three sections; a zero count means that section and its header are
     * absent.
     */
    private var textCount: Int = 0
    private var imageCount: Int = 0
    private var specialCount: Int = 0

    override fun getItemCount(): Int {
        return stickers.size + sectionCount()
    }

    /**
     * With text 4, image 5 and special 2, the headers sit at 0, 5 and 11. Positions 1–4 get
     * VIEW_TYPE_CONTENT_TEXT, while 6–10 and 12–13 get VIEW_TYPE_CONTENT.
     */
    override fun getItemViewType(position: Int): Int {
        val isSection = when (sectionCount()) {
            1 -> position == 0
            // With two sections lastSectionPosition is not consulted; it marks a header only when
            // all three sections exist.
            2 -> position == 0 || position == getFirstSectionPosition()
            3 -> position == 0 || position == getFirstSectionPosition() || position == lastSectionPosition()
            else -> false
        }
        return when {
            isSection -> VIEW_TYPE_SECTION
            textCount == 0 || position >= getFirstSectionPosition() -> VIEW_TYPE_CONTENT
            else -> VIEW_TYPE_CONTENT_TEXT
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Installs a span-size lookup holding this adapter, but only when the manager is a
            // grid.
            layoutManager.spanSizeLookup = GridSpanSizeLookup(this, layoutManager)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == VIEW_TYPE_SECTION) {
            holder = StickerSectionViewHolder(
                inflate(parent.context.inflater(), R.layout.hkk, parent, false)
            )
        } else {
            // Selectable lists inflate a different cell layout. Both branches give the holder a
            // predicate that compares the sticker key with selectedStickerId at the time it is
            // called.
            val view = inflate(
                parent.context.inflater(), if (selectable) R.layout.hkp else R.layout.hko, parent, false
            )
            // With the image-size option, the view type goes to the holder, and onBindViewHolder
            // later compares it with 2; otherwise it is only stored as the view's tag.
            holder = if (LiveBroadcastPictureMemOpt.fitStickerPanelImageSize()) {
                StickerViewHolder(selectable, view, viewType) { sticker ->
                    selectable && sticker.key == selectedStickerId
                }
            } else {
                view.setTag(viewType)
                StickerViewHolder(selectable, view, null) { sticker ->
                    selectable && sticker.key == selectedStickerId
                }
            }
        }
        try {
            // A failure while tagging is ignored, so holder creation carries on.
            holder.itemView?.setTag(R.id.ec2, RecyclerViewTracker.getOwnerTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view must not be attached to a parent yet.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // Detaching is on by default; a failure reading the setting keeps that
                    // default.
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // After the class names are logged, the item view is taken off its current
                    // parent so the RecyclerView can attach it.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors in this check are reported but not rethrown, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderClassName = holder.javaClass.name
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StickerSectionViewHolder) {
            // Turns a header position into its ordinal: 1 for the first header, 2 for the second,
            // 3 for the third. An ordinal of 0 gives an empty title.
            var index: Int = when (position) {
                lastSectionPosition() -> {
                    3
                }
                getFirstSectionPosition() -> {
                    2
                }
                0 -> {
                    1
                }
                else -> {
                    0
                }
            }
            // The map keeps insertion order, and only sections with items pass the filter, so the
            // ordinal selects the matching title. With only image 5 and special 2, the header at 6
            // has ordinal 2 and shows nrd.
            val map = mutableMapOf(
                getStringResource(R.string.n8n) to (textCount != 0),
                getStringResource(R.string.n8m) to (imageCount != 0),
                getStringResource(R.string.nrd) to (specialCount != 0)
            )

            holder.actionView.text =
                if (index < 1) "" else map.filter { it.value }.map { it.key }.elementAtOrNull(index - 1) ?: ""
        } else if (holder is StickerViewHolder) {
            // Counts the headers before this position. With text 4, image 5 and special 2,
            // position 7 has 2 headers before it and maps to sticker 5, the second image.
            val index: Int = when {
                (sectionCount() >= 3 && position > lastSectionPosition()) -> 3
                (sectionCount() >= 2 && position > getFirstSectionPosition() - 1) -> 2
                (sectionCount() >= 1 && position > 0) -> 1
                else -> 0
            }
            val sticker = ListProtector.get(stickers, position - index)
            val onClick: (RoomSticker) -> Unit = { clicked -> onStickerClick(clicked, position) }
            // Width and height stay -1 when the size option is off or no item width is available.
            var imageWidth = -1
            var imageHeight = -1
            if (LiveBroadcastPictureMemOpt.fitStickerPanelImageSize()) {
                if (holder.itemWidth == null) {
                    // Splits the screen width minus 144 px into three columns, computed once per
                    // holder; a 1080 px screen gives 312.
                    holder.itemWidth = (ScreenUtils.getScreenWidth(holder.imageView.context) - 144) / 3
                }
                val itemWidth = holder.itemWidth
                if (itemWidth != null) {
                    imageWidth = itemWidth
                    // Text cells (view type 2) are three quarters as tall as they are wide, so a
                    // 312 width gives 234; other cells use the default height.
                    imageHeight = if (holder.viewType == 2) {
                        (itemWidth * 0.75f).toInt()
                    } else {
                        StickerViewHolder.defaultItemHeight
                    }
                    val itemView = holder.itemView
                    val layoutParams = itemView.layoutParams?.also {
                        it.width = imageWidth
                        it.height = imageHeight
                    }
                    applyLayoutParams(itemView, layoutParams)
                }
            }
            // The badge follows the current selectedStickerId through the predicate captured when
            // the holder was created.
            val predicate = holder.selectedPredicate
            holder.setBadgeVisible(predicate != null && predicate(sticker))
            val request = ImageLoaderProvider.get().load(sticker.image?.urls)
            request.width = imageWidth
            request.height = imageHeight
            request.autoPlay = false
            request.scaleType = ImageView.ScaleType.CENTER_INSIDE
            request.listener = StickerImageListener(holder, 0)
            request.into(holder.imageView)
            // The click passes the adapter position as bound, which counts headers.
            holder.itemView.setOnDebouncedClickListener { onClick(sticker) }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A selection payload re-evaluates only the badge and leaves the image and size untouched.
        // Each other payload entry goes to the superclass.
        if (holder is StickerViewHolder && payloads.isNotEmpty()) {
            payloads.forEach {
                if (it == payloadSelected) {
                    val index: Int = when {
                        (sectionCount() >= 3 && position > lastSectionPosition()) -> 3
                        (sectionCount() >= 2 && position > getFirstSectionPosition() - 1) -> 2
                        (sectionCount() >= 1 && position > 0) -> 1
                        else -> 0
                    }
                    val sticker = ListProtector.get(stickers, position - index)
                    holder.setBadgeVisible(selectable && sticker.key == selectedStickerId)
                } else {
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The counts are reset, then rebuilt from categories taken by key in the fixed order text,
     * image, special, whatever their order in list.
     */
    fun setData(list: List<EffectCategory<RoomSticker>>) {
        val newList = ArrayList<RoomSticker>()
        textCount = 0; imageCount = 0; specialCount = 0
        // offset tracks the position of the current section's header: ++offset gives 0 for the
        // text header, and adding textCount then ++ gives textCount + 1 for the image header. With
        // text 4 and a selected image at index 2, selectedPosition = 5 + 2 + 1 = 8.
        var offset = -1
        list.filter { it.key == "livestickertext" }
            .forEach { category ->
                category.run {
                    textCount = items.size
                    newList.addAll(items)
                    if (selectable && selectedStickerId != null && selectedPosition == null) {
                        findSelectedPosition(++offset, items)
                        if (selectedPosition == null) offset += textCount
                    }
                }
            }
        list.filter { it.key == "livestickerimage" }
            .forEach { category ->
                category.run {
                    imageCount = items.size
                    newList.addAll(items)
                    if (selectable && selectedStickerId != null && selectedPosition == null) {
                        findSelectedPosition(++offset, items)
                        if (selectedPosition == null) offset += imageCount
                    }
                }
            }
        // The special section is never searched for the selected sticker.
        list.filter { it.key == "livestickerspecial" }
            .forEach { category ->
                category.run {
                    specialCount = items.size
                    newList.addAll(items)
                }
            }
        // The diff runs against the old list before stickers is replaced, while the counters
        // already hold the new sizes.
        DiffCalculator.create(StickerDiffCallback(stickers, newList), true).dispatchUpdatesTo(this)
        stickers.clear()
        stickers.addAll(newList)
    }

    /**
     * The +1 steps past the header at offset; the search stops at the first key match.
     */
    private fun findSelectedPosition(offset: Int, items: List<RoomSticker>) {
        items.forEachIndexed { index, sticker ->
            if (sticker.key == selectedStickerId) {
                selectedPosition = offset + index + 1
                return
            }
        }
    }

    /**
     * Unlike the bind paths, this returns the index within the sticker's own section, or -1 for a
     * header. With text 4, image 5 and special 2, position 12 gives 12 - (4 + 3 + 5) = 0 and
     * position 7 gives 7 - 6 = 1.
     */
    fun getStickerIndex(position: Int): Int {
        if (getItemViewType(position) == VIEW_TYPE_SECTION) return -1
        val sectionLength: Int = when {
            (sectionCount() >= 3 && position > lastSectionPosition()) -> textCount + 3 + imageCount
            (sectionCount() >= 2 && position > getFirstSectionPosition() - 1) -> getFirstSectionPosition() + 1
            (sectionCount() >= 1 && position > 0) -> 1
            else -> 0
        }
        return position - sectionLength
    }


    /**
     * Number of non-empty sections, which equals the number of header rows.
     */
    private fun sectionCount(): Int =
        (if (textCount == 0) 0 else 1) + (if (imageCount == 0) 0 else 1) + (if (specialCount == 0) 0 else 1)

    /**
     * Size of the first non-empty section plus 1, the position of the second header; with text 4
     * this is 5, and it is 1 when all counts are zero.
     */
    private fun getFirstSectionPosition(): Int {
        val sectionMap = mutableMapOf("TEXT" to textCount, "IMAGE" to imageCount, "SPECIAL" to specialCount)
        return (sectionMap.filter { it.value > 0 }.entries.elementAtOrNull(0)?.value ?: 0) + 1
    }

    /**
     * Position of the third header, meaningful only when all three sections have items: text 4 and
     * image 5 give 11.
     */
    private fun lastSectionPosition(): Int =
        textCount + imageCount + 2

    companion object {
        private const val VIEW_TYPE_SECTION = 1
        private const val VIEW_TYPE_CONTENT = 3
        /**
         * This is the 2 that onBindViewHolder compares with holder.viewType to pick the shorter
         * cell height.
         */
        private const val VIEW_TYPE_CONTENT_TEXT = 2
    }
}
