/*
 * Compares draft-list items for a diff pass and reports which fields changed between two draft
 * rows. Only pairs of DRAFT rows can produce a change list; header, footer or unchanged rows yield
 * null.
 */
package app.ui

class StoryThoughtDiffCallback : DiffCallbackBase() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as DraftListItem
        newItem as DraftListItem
        return oldItem.itemId == newItem.itemId
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        oldItem as DraftListItem
        newItem as DraftListItem
        // Both sides must be DRAFT, which is what makes the casts below to StoryThoughtDraftItem
        // hold. For example, an old unselected row and a new selected row with equal modified
        // times give ["selected_state"].
        if (oldItem.viewType == DraftViewType.DRAFT && newItem.viewType == DraftViewType.DRAFT) {
            val changes = mutableListOf<String>()
            if ((oldItem as StoryThoughtDraftItem).selectState != (newItem as StoryThoughtDraftItem).selectState) {
                changes.add("selected_state")
            }
            if (oldItem.data.modifiedTime != newItem.data.modifiedTime) {
                changes.add("modified_time")
            }
            if (changes.isNotEmpty()) {
                return changes
            }
        }
        return null
    }
}
