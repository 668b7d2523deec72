/*
 * Shows selling-point items in a horizontal list with fading horizontal edges, no item animations
 * and nested scrolling turned off. The adapter is created lazily on first access, which happens in
 * init when it is attached, and setSellingPoints and setListener forward to that one adapter.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.pageitem.sellingpoints.model.SeaPdpSellingPointsItem

class SellingPointsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * The lazy holder backs sellingPointsAdapter, so every access returns the same adapter.
     */
    private val listAdapter = lazy { SellingPointsAdapter() }

    private val sellingPointsAdapter: SellingPointsAdapter by listAdapter

    init {
        ViewHooks.onViewInit(this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Top padding is 0; only the bottom gets bottomPadding.
        RtlUtils.SDK19.setPaddingRelative(this, horizontalPadding, 0, horizontalPadding, bottomPadding)
        setFadingEdgeLength(fadingEdgeLength)
        isHorizontalFadingEdgeEnabled = true
        // A null animator disables change animations on adapter updates.
        itemAnimator = null
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(ItemSpacingDecoration(15))
        adapter = sellingPointsAdapter
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    fun setSellingPoints(list: List<SeaPdpSellingPointsItem>?) {
        sellingPointsAdapter.setItems(list)
    }

    fun setListener(listener: SellingPointsClickListener?) {
        // The listener is stored on the adapter, which exists from init, so it can be set before
        // or after the items.
        sellingPointsAdapter.clickListener = listener
    }

    companion object {
        /**
         * Pixel values are converted from dp once, when the companion loads.
         */
        val horizontalPadding = 16.dpF().dp2px()
        val bottomPadding = 12.dpF().dp2px()
        val fadingEdgeLength = 16.dpF().dp2px()
        val itemSpacing = 4.dpF().dp2px()
    }
}
