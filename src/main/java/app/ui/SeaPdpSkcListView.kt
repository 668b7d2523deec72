/*
 * Shows one SKC sale property as a horizontal list of swatches. setListener configures the
 * RecyclerView and attaches the lazily created SkcListAdapter. bindSkcs turns the property's
 * values plus SkcInfo stock data into SeaPdpSkcItemImgVO items, pushes them to that same adapter
 * and scrolls to the selected one.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo

class SeaPdpSkcListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Created on first use; setListener attaches it and bindSkcs feeds it, so both work on one
     * instance.
     */
    private val listAdapter by lazy { SkcListAdapter() }

    init {
        this.addOnAttachStateChangeListener(AttachStateListener())
    }

    /**
     * set listener
     *
     * @param listener SkcItemListener
     */
    fun setListener(listener: SkcItemListener) {
        // Clears the item animator so updateItems runs without change animations, and turns off
        // nested scrolling for this horizontal list.
        itemAnimator = null
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        addItemDecoration(ItemSpacingDecoration(1))
        adapter = listAdapter
        listAdapter.listener = listener
    }

    /**
     * 绑定SKC列表
     *
     * @param skcSalePropIndex SKC属性在整个规格属性中的位置
     * @param skcSaleProp SKC属性
     * @param skcInfo skc列表信息
     * @param selectedSkcId 当前选中的SKC ID
     * @param tabName tab name
     * @return 是否有有效数据绑定成功
     */
    fun bindSkcs(
        skcSalePropIndex: Int,
        skcSaleProp: SaleProp,
        skcInfo: SkcInfo?,
        selectedSkcId: String,
        tabName: String
    ): Boolean {
        val skcItems = mutableListOf<SeaPdpSkcItemData>()
        val skcList = skcSaleProp.salePropValueList
        if (!skcList.isNullOrEmpty()) {
            // Values whose propValueId is null or empty get no item, so the list can be shorter
            // than salePropValueList.
            skcList.forEach { propValue ->
                propValue.propValueId?.takeIf { it.isNotEmpty() }?.let { skcId ->
                    val skc = skcInfo?.skcList?.find { it.skcId == skcId }
                    // Stock needs a matching skc with skcStock above zero; an unmatched id is out
                    // of stock and never selected.
                    skcItems.add(
                        SeaPdpSkcItemData(
                            skcId,
                            skc?.colorBlockImage,
                            skc != null && skc.skcStock > 0,
                            skc?.skcId == selectedSkcId,
                            propValue.salePropTag,
                            tabName,
                            skcSalePropIndex,
                        )
                    )
                }
            }
        }

        // Stays 0 when nothing is selected; if several items are selected, the last one wins.
        var selectedIndex: Int = 0
        val skcVOItems = skcItems.mapIndexed { index, data ->
            if (data.isSelected) {
                listAdapter.selectedSkcIndex = index
                selectedIndex = index
            }
            SeaPdpSkcItemImgVO(data)
        }
        if (skcVOItems.isNotEmpty()) {
            listAdapter.updateItems(skcVOItems)
            scrollToPosition(selectedIndex)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val ITEM_SPACING = 8.dp.pxValue().toInt()
        @JvmField
        val EDGE_SPACING = 16.dp.pxValue().toInt()
    }
}
