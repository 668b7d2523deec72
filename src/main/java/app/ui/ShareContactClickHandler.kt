/*
 * Handles selection of an aggregated contact item. It adds the item's not-yet-selected contacts to
 * the view model's selected set, then logs a click event and one event per contact.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

class ShareContactClickHandler(private val presenter: ShareContactListContext) : ContactClickHandler<ContactItem2> {

    override fun onItemSelected(item: ContactItem2) {
        // Throws ClassCastException for any item that is not an AggregationContactPowerItem.
        val aggregationItem = item as AggregationContactPowerItem
        val viewModel = presenter.viewModel
        val contacts = aggregationItem.aggregationContact.contacts
        if (!contacts.isNullOrEmpty()) {
            var newlySelected: List<IMContact> = emptyList()
            viewModel.withState { state ->
                newlySelected = contacts.filterNot { it in state.selectedList }
                viewModel.setState { copy(selectedList = selectedList + newlySelected) }
            }
        }

        AiAvatarEvents.logAggregationAction(aggregationItem.aggregationContact.contacts.size, presenter.sharePackage, "click")
        // Per-contact events are logged only when sharePackage is non-null.
        presenter.sharePackage?.let { sharePackage ->
            aggregationItem.aggregationContact.contacts.forEach { contact ->
                AiAvatarEvents.logContactItem(sharePackage, contact, ServiceLocator.current())
            }
        }
    }

    override fun onItemUnselected(item: ContactItem2) {
    }
}
