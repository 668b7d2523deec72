/*
 * Compares two string lists by position, reading both through ListProtector.get. Identity and
 * content checks both use plain string equality.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

public class StringListDiffCallback(
    val oldList: List<String>,
    val newList: List<String>
) : DiffCallbackBase2() {

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = ListProtector.get(this.oldList, oldPos)
        val newItem = ListProtector.get(this.newList, newPos)
        return oldItem == newItem
    }

    /**
     * This is the same test as areItemsTheSame, so matching items never report a content change.
     */
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = ListProtector.get(this.oldList, oldPos)
        val newItem = ListProtector.get(this.newList, newPos)
        return oldItem == newItem
    }

    override fun getNewListSize(): Int = this.newList.size

    override fun getOldListSize(): Int = this.oldList.size
}
