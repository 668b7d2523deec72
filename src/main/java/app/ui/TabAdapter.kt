/*
 * A RecyclerView-based tab strip whose item holders are inflated from a settable layout and reset
 * to an unselected style on each bind; selecting an item only flags its view as selected.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

public open class TabAdapter<T>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    CenterHeaderRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Read at every holder creation, so a change affects only holders created afterwards.
     */
    var viewHolderLayoutId: Int = R.layout.bjk

    /**
     * Resolved once on first bind and reused for every item.
     */
    private val normalTabTextColor: Int by lazy {
        context.getColorCompat(R.color.kk)
    }

    private val selTabTextColor: Int by lazy {
        context.getColorCompat(R.color.k8)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        addOnAttachStateChangeListener(RecyclerScrollAttachListener())
    }

    final override fun onBindItem(holder: RecyclerView.ViewHolder, item: Any) {
        val itemViewHolder = holder as ItemViewHolder3
        super.onBindItem(itemViewHolder, item)
        // Runs after the superclass bind, so text, color and typeface end in this reset state;
        // INVISIBLE hides the image while keeping its space.
        itemViewHolder.textView?.apply {
            text = null
            setTextColor(normalTabTextColor)
            typeface = Typeface.DEFAULT
        }
        itemViewHolder.imageView?.let {
            ViewProxy.setVisibility(View.INVISIBLE, it)
        }
    }

    final override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder3(View.inflate(parent.context, viewHolderLayoutId, null))
    }


    final override fun onItemSelected(
        shiftAdapter: RecyclerView.ViewHolder?,
        item: Any?
    ) {
        shiftAdapter?.itemView?.isSelected = true
    }
}
