package app.ui

import com.ss.android.ugc.aweme.feed.model.ACLCommonShare
import com.ss.android.ugc.aweme.feed.model.AwemeACLShare

object ShareAcl {
    val DOWNLOAD_ACTION_IDS: List<String> = listOf("save", "save_photo", "gif", "live_photo")

    /** actionId-aware ACL resolution. Returns null if no ACL entry applies to this action. */
    fun resolveShare(actionId: String, pressType: String?, aclInfo: AwemeACLShare?): ACLCommonShare? {
        // Download actions never consult the per-action lists. They read the dedicated download
        // entries, chosen by press type.
        val isDownload = actionId in DOWNLOAD_ACTION_IDS
        return when {
            isDownload && pressType == "long_press" ->
                aclInfo?.downloadMaskPanel
            isDownload ->
                aclInfo?.downloadGeneral
            else -> {
                // Other actions take the first entry with a matching actionId. A null list or no
                // match gives null.
                val actions = if (pressType == "long_press") aclInfo?.pressActionList else aclInfo?.shareActionList
                actions?.find { it.actionId == actionId }
            }
        }
    }

    /** Returns false only when an ACL entry exists for the action and its showType is 0. */
    fun isActionShown(actionId: String, pressType: String, aclInfo: AwemeACLShare?): Boolean {
        val acl = resolveShare(actionId, pressType, aclInfo) ?: return true
        return acl.showType != 0
    }

    fun applyAcl(item: SharePanelItem, pressType: String, share: AwemeACLShare?): SharePanelItem {
        val acl = resolveShare(item.key(), pressType, share)
        return if (acl != null) AclShareAction(item, acl) else item
    }
}
