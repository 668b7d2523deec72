/*
 * Turns a filter item into the settings row that renders it. The item's runtime type picks one of
 * three builders, and the item's id then picks the row class inside that builder. An unknown type
 * or id yields null, which is returned to the caller as is.
 */
package app.ui

object SettingItemFactory2 : SingleComponentResolver {
    /**
     * Types are tested in order, so the first matching type decides which builder runs.
     */
    override fun resolveComponent(buildContext: BuildContext2, item: BaseFilterItem): ComponentSection? {
        if (item is ItemConfig) {
            return buildSwitchItem(buildContext, item)
        }
        if (item is PrivacyLabelItem) {
            return buildOptionItem(buildContext, item)
        }
        if (item is LocationSheetArgs) {
            return buildSheetItem(buildContext, item)
        }
        return null
    }

    /**
     * For example, id "message_read_status_item" on an ItemConfig gives MessageReadStatusItem,
     * while the same id on a PrivacyLabelItem gives null.
     */
    private fun buildSwitchItem(
        context: BuildContext2,
        item: ItemConfig
    ): ComponentSection? = when (item.id) {
        "message_read_status_item" -> MessageReadStatusItem(context, item)
        "precise_location_item" -> LocationSheetText(context, item)
        "sync_mlbb_item" -> FindCtxMlbbSwitchCell(context, item)
        "sync_contacts_item" -> FindCtxPrimarySwitchCell(context, item)
        "sync_facebook_item" -> FindCtxSecondarySwitchCell(context, item)
        else -> null
    }

    /**
     * Ids must match exactly; adding a new row needs a new branch here.
     */
    private fun buildOptionItem(
        context: BuildContext2,
        item: PrivacyLabelItem
    ): ComponentSection? = when (item.id) {
        "sync_contacts_entrance" -> SyncContactsEntrance(context, item)
        "grant_contacts_item" -> GrantContactsItem(context, item)
        "remove_sync_contacts_item" -> FindCtxToggleCell(context, item)
        "remove_sync_facebook_item" -> RemoveSyncFacebookItem(context, item)
        "remove_sync_mlbb_item" -> RemoveSyncMlbbItem(context, item)
        "delete_location_item" -> LocationServicesEntrance(context, item)
        "dm_filter_keywords_entrance" -> SpecialDmFilterEntrance(context, item)
        "to_others_entrance" -> ToOthersEntrance(context, item)
        else -> null
    }

    /**
     * Only "location_options" is recognised for sheet arguments.
     */
    private fun buildSheetItem(
        context: BuildContext2,
        item: LocationSheetArgs
    ): ComponentSection? = when (item.id) {
        "location_options" -> LocationServicesSheet(context, item)
        else -> null
    }
}
