/*
 * Tracking binder for a slider cell: the title is the cell class name and the name is its hash
 * code.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.news.managetopics.cell.SeekBarCell

class SeekBarTrackingItem(val cell: SeekBarCell) : BaseBinder3() {

    override val titleSupplier: () -> String = { SeekBarCell::class.java.simpleName }
    override var nameProvider: () -> String = { cell.hashCode().toString() }

    override val eventParams: Map<String, String>
        get() {
            // The params carry the item's title, or an empty string for a null item.
            val title = (cell.item as SeekBarItem?)?.title ?: ""
            return mapOf("topic_name" to title)
        }
}
