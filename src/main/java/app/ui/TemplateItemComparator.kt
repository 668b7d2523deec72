/*
 * Item diff callback for CaptionTemplateListItem: identity by equals, contents by itemId; the
 * contents check throws on any other type.
 */
package app.ui

class TemplateItemComparator : DiffCallbackBase() {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return (oldItem as CaptionTemplateListItem).itemId == (newItem as CaptionTemplateListItem).itemId
    }
}
