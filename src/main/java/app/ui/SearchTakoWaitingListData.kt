/*
 * Card data for a waiting-list entry whose diff checks compare all three properties through
 * data-class equality.
 */
package app.ui

data class SearchTakoWaitingListData(
    val takoUserAmount: String,
    val imageUrl: String,
    val docId: String
) : CardModel {
    override fun areItemTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffableItem): Boolean {
        return other == this
    }

    /**
     * Null means no partial-update payload is offered.
     */
    override fun getChangePayload(other: DiffableItem): Any? {
        return null
    }
}
