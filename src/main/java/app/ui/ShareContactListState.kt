/*
 * Immutable view state for the share contact list, replaced through copy on each update.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact

data class ShareContactListState(
    val adapterList: List<ContactItem2>? = null,
    val contactList: List<IMContact>? = null,
    val selectedList: Set<IMContact> = emptySet(),
    val allowEnterChatContactList: Set<IMContact>? = null,
    val createGroupCheckBoxChecked: Boolean = false,
    val hasClickedCreateGroupButton: Boolean = false,
    val editTextMsg: String = "",
    val createGroupRequesting: Boolean? = null,
    val showTipFlag: Boolean = false,
    val aggregationExpandInfo: AggregationExpandInfo? = null
) : ViewState
