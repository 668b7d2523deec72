/*
 * A RecyclerView adapter for SKU entries, each with an image, a selected flag and a stock status.
 * Binding sizes each item from its image ratio, loads the thumbnail with a processor set up with a
 * 2dp value and a 0.5dp border in a theme color, and shows the selection indicator. Stock status
 * sets the image's opacity and whether view vm4 is shown. All items share one view type, and item
 * ids equal their positions.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R

class SkuEntranceAdapter(creator: (String) -> Unit) :
    SelectableRecyclerAdapter<SkuEntranceItemData>(creator) {
    val onItemBound: ((Int, SkuEntranceItemData) -> Unit)? = null

    override fun createItemView(viewGroup: ViewGroup): View = createView(
        R.layout.as7,
        viewGroup.context,
        viewGroup,
        false,
        false
    )

    override fun onBindViewHolder(holder: PlaceholderViewHolder4, position: Int) {
        super.onBindViewHolder(holder, position)
        val indicatorColor = resolveAttr(R.attr.mt, holder.itemView.context)
        val data = getItem(position)
        onItemBound?.invoke(position, data)
        holder.itemView.apply {
            val params = layoutParams
            // Height is the width divided by the image ratio, truncated: a width of 200 with a
            // ratio of 0.8 gives 250.
            params.height = (params.width.toFloat() / data.image.radio).toInt()
            layoutParams = params
        }
        val request = ImageLoader11.load(data.image.toThumbFirstImageUrlModel())
        request.processor = CircleOptions2(
            ImageRequestBuilder3().also {
                it.ratio = DimensionUtils.dpToPx(2)
                it.borderColor = indicatorColor
                it.borderWidth = DimensionUtils.dpToPx(0.5f)
            }
        )
        request.placeholder = ThemeAttrResolver2.resolveDrawable(R.attr.bu, holder.itemView.context)
        request.target = holder.itemView.findViewById<SmartImageView>(R.id.v6g)
        request.show()
        // INVISIBLE keeps the indicator's space, so the layout stays the same whether or not the
        // item is selected.
        if (data.selected) {
            holder.itemView.findViewById<View>(R.id.txd).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.txd).visibility = View.INVISIBLE
        }
        // AVAILABLE and UNAVAILABLE look the same. CUR_COMBO_STOCK_OUT dims to 0.6 only when the
        // item is not selected. ALL_STOCK_OUT always dims and shows vm4.
        when (data.stockStatus) {
            PromotionInfoData2.AVAILABLE -> {
                holder.itemView.findViewById<View>(R.id.v6g).alpha = 1f
                holder.itemView.findViewById<View>(R.id.vm4).visibility = View.GONE
            }
            PromotionInfoData2.UNAVAILABLE -> {
                holder.itemView.findViewById<View>(R.id.v6g).alpha = 1f
                holder.itemView.findViewById<View>(R.id.vm4).visibility = View.GONE
            }
            PromotionInfoData2.CUR_COMBO_STOCK_OUT -> {
                holder.itemView.findViewById<View>(R.id.v6g).alpha = if (data.selected) 1f else 0.6f
                holder.itemView.findViewById<View>(R.id.vm4).visibility = View.GONE
            }
            PromotionInfoData2.ALL_STOCK_OUT -> {
                holder.itemView.findViewById<View>(R.id.v6g).alpha = 0.6f
                holder.itemView.findViewById<View>(R.id.vm4).visibility = View.VISIBLE
            }
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.as7

    /**
     * Ids depend only on position, so moving an item changes its id.
     */
    override fun getItemId(position: Int) = position.toLong()
}
