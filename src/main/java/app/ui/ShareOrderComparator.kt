/*
 * Sorts share panel items by the position of their key in a configured order list. The constructor
 * picks the long-press order when the action type is "long_press" and the panel order otherwise.
 * compare looks up both keys and subtracts their indexes, and keys that are not listed are placed
 * after all listed ones. The companion separately caches the action ids of both lists and uses
 * empty lists when the source returns null.
 */
package app.ui

import android.text.TextUtils

import com.ss.android.ugc.aweme.setting.ShareItemOrderBean

class ShareOrderComparator(mActionType: String) : Comparator<SharePanelItem?> {
    // 所有分享页面的排序数组，数组的下标代表索引
    @JvmField
    val actionOrder: List<ShareItemOrderBean>?

    init {
        if ("long_press" == mActionType) {
            this.actionOrder = ShareItemOrderUtil.getOrderedItems()
        } else {
            this.actionOrder = ShareItemOrderUtil.getPanelOrderedItems()
        }
    }

    override fun compare(o1: SharePanelItem?, o2: SharePanelItem?): Int {
        if (o1 == null) {
            return -1
        }
        if (o2 == null) {
            return 1
        }
        // With no order list, every non-null pair compares equal, so a stable sort keeps the input
        // order.
        if (this.actionOrder == null || this.actionOrder.isEmpty()) {
            return 0
        }

        // 没找到的item，为不在要求内的item，排在最后
        val OUT_OF_ORDER: Int = 1000

        // For example, keys at indexes 2 and 5 give -3, so o1 comes first; an unlisted key gets
        // 1000 and follows.
        var o1Index = OUT_OF_ORDER
        val key1: String = o1.key()
        for (i in this.actionOrder.indices) {
            if (TextUtils.equals(this.actionOrder[i].actionId, key1)) {
                o1Index = i
                break
            }
        }

        var o2Index = OUT_OF_ORDER
        val key2: String = o2.key()
        for (i in this.actionOrder.indices) {
            if (TextUtils.equals(this.actionOrder[i].actionId, key2)) {
                o2Index = i
                break
            }
        }

        return o1Index - o2Index
    }

    companion object {
        @JvmField
        val defaultActionIds: List<String>

        @JvmField
        val longPressActionIds: List<String>

        init {
            val defaultItemOrderBeans =
                ShareItemOrderUtil.getPanelOrderedItems()
            if (defaultItemOrderBeans != null) {
                defaultActionIds =
                    defaultItemOrderBeans.map { obj: ShareItemOrderBean -> obj.actionId }
            } else {
                defaultActionIds = ArrayList()
            }
            val longPressItemOrderBeans =
                ShareItemOrderUtil.getOrderedItems()
            if (longPressItemOrderBeans != null) {
                longPressActionIds =
                    longPressItemOrderBeans.map { obj: ShareItemOrderBean -> obj.actionId }
            } else {
                longPressActionIds = ArrayList()
            }
        }
    }
}
