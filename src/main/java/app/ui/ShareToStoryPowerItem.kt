/*
 * Represents the share-to-story entry as a list item compared only by type and UI state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class ShareToStoryPowerItem(
    val shareToStoryContact: ShareToStoryContact,
    override val position: Int,
    val uiState: ShareItemUIState
) : ContactItem2 {

    override fun getContact(): IMContact {
        return shareToStoryContact
    }

    /**
     * Any other ShareToStoryPowerItem counts as the same item, whatever its position or contact.
     */
    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is ShareToStoryPowerItem
    }

    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is ShareToStoryPowerItem && other.uiState == this.uiState
    }

    override fun getChangePayload(other: DiffItem2): Any? {
        // Only a uiState difference produces the payload string; anything else gives null.
        if (other is ShareToStoryPowerItem && other.uiState != this.uiState) {
            return "payload_ui_state"
        }
        return null
    }
}
