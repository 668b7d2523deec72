/*
 * Compares old and new tab lists by position for a diff. Two tabs are the same item when they are
 * equal, or when id, name, icon and darkIcon all match. Contents count as the same when the tabs
 * are equal or their ids match, so any pair passing the first check also passes the second.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem

class TabItemDiffCallback(private val oldItems: List<TabItem>, private val newItems: List<TabItem>) : DiffCallbackBase() {
  override fun getNewListSize(): Int {
    return newItems.size
  }

  override fun getOldListSize(): Int {
    return oldItems.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = ListProtector.get(oldItems, oldItemPosition)
    val newItem = ListProtector.get(newItems, newItemPosition)
    return (oldItem == newItem) ||
        (oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.icon == newItem.icon && oldItem.darkIcon == newItem.darkIcon)
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = ListProtector.get(oldItems, oldItemPosition)
    val newItem = ListProtector.get(newItems, newItemPosition)
    return (oldItem == newItem) || (oldItem.id == newItem.id)
  }
}
