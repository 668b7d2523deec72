/*
 * Decides selection state and tap feedback for contact rows in the live invite selector, where
 * search results carry the extras entry is_search_page_item set to "1". Deselect runs the parent
 * logic first, then splits rows into search rows, non-friends-tab rows and friends-tab rows, each
 * with its own tips. Tips go through the template, and empty-state or loading changes go through
 * selectionCache.contract.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class SearchItemPresenter(
    private val template: BaseInviteTemplate, page: LiveInviteInteractProtocolConfig
) : SelectorItemHandler(template, page) {

    private val pageParams = page
    private val disabledContactIds by lazy { template.factory.disabledContactIds }

    override fun isContactSelected(contact: SelectorContactItem): Boolean {
        // Only search rows can count as selected here; a row whose flag is missing or is not "1"
        // returns false.
        return contact.extras["is_search_page_item"] == "1"
                && contact.isCurrentSelected && !contact.isCurrentDisable
    }

    override fun selectContact(contact: SelectorContactItem) {
        super.selectContact(contact)
    }

    override fun deselectContact(contact: SelectorContactItem) {
        super.deselectContact(contact)
        if (contact.extras["is_search_page_item"] == "1") {
            // 从搜索页的item点击、取消选中
            if (!contact.isCurrentDisable) {
                selectionCache.contract?.showEmptyState()
            }
        } else if (contact.pageInfo.pageKey != TabKey.TAB_KEY_FRIENDS.value) {
            // 非好友页的item点击、取消选中
            if (contact.isCurrentDisable) {
                if (!disabledContactIds.contains(contact.contactId)) {
                    // The nickname comes from the IMUser stored under extras "contact"; if that
                    // entry is missing or holds another type, an empty name is formatted in.
                    template.showTip(template.factory.context.getString(R.string.gk1, (contact.extras["contact"] as? IMUser)?.nickName ?: ""))
                }
            }
        } else {
            // 好友页的item点击、取消选中
            if (contact.isCurrentDisable) {
                val reason = contact.extras["item_disable_reason"]
                // A reason that matches neither constant shows no reason tip, but the check below
                // can still add one.
                when {
                    reason == DisableReason.NO_GROUP_PERMISSION -> {
                        template.showTip(template.factory.context.getString(R.string.grm))
                    }

                    reason == DisableReason.NO_CHAT_PERMISSION -> {
                        template.showTip(template.factory.context.getString(R.string.gk1, (contact.extras["contact"] as? IMUser)?.nickName ?: ""))
                    }
                }

                // This runs after the reason tip, so a disabled, unselected row that is not always
                // disabled can show two tips in one call.
                if (!contact.isCurrentSelected && !contact.isAlwaysDisable) {
                    template.showTip(template.factory.context.getString(R.string.jes))
                }
            }
        }
    }


    override fun setContactSelected(contact: SelectorContactItem, isSelected: Boolean) {
        if (isSelected) {
            if (contact.pageInfo.pageType == ContentPageType.TYPE_SEARCH_PAGE) {
                selectionCache.contract?.dismissLoading()
            }
        }
    }

}
