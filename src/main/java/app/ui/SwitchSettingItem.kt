/*
 * Builds a toggle row for a two-state setting. createItems joins the item-level restriction flags
 * with those of the option matching the item's settingValue. Only when both enabled flags pass
 * allowForSwitch does it emit a ToggleItemModel, whose checked state compares the data model's
 * selected value with that settingValue. Toggling sends 1 or 0 through onValueSelected, while taps
 * on the setting or on a disabled toggle go to handleRestriction. The overridden settingValue
 * reads the page's current value by settingKey.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem

open class SwitchSettingItem(
    val switchPageParams: PageParams,
    val switchItem: SwitchOption
) : BasePrivacySettingItem(switchPageParams, switchItem) {
    final override fun createItems(context: Context): List<BaseSheetItem> {
        return ArrayList<BaseSheetItem>().apply {
            val status = toStatus(
                pageViewModel.restrictionItems[switchItem.key] ?: PrivacySettingsRestrictionItem()
            )
            val (isVisible, isEnabled) = status
            // findOptionRestriction runs only when the key has an entry; otherwise toOption
            // receives null.
            val baseStatus = toOption(
                pageViewModel.restrictionItems[switchItem.key]?.let {
                    findOptionRestriction(it, switchItem.settingValue)
                }
            )
            val (isOptionVisible, isOptionEnabled) = baseStatus
            // Both the item-level and the option-level enabled flag must be true before the
            // subclass hook is asked.
            if (allowForSwitch(isEnabled && isOptionEnabled)) {
                // Example: settingValue 1 with selected 1 gives a checked toggle. A null selected
                // value never equals a non-null settingValue, so the toggle starts unchecked.
                val isChecked = dataViewModel.selectedValue.value == switchItem.settingValue
                val iconRes = switchItem.iconRes
                val titleText = decorateTitle(context, switchItem.title.resolve(context))
                val description = switchItem.description?.resolve(context) ?: ""
                val subtitle = decorateDescription(context, description)
                // checked.compareTo(false) yields 1 for true and 0 for false, and that number is
                // what the data model receives.
                val onToggle = { _: ToggleItemModel?, _: ToggleCell?, v: View, checked: Boolean -> onValueSelected(v, checked.compareTo(false)) }
                val onSettingClick = { view: View? -> handleRestriction(0, (view as ToggleCell?)!!) }
                // The disabled-toggle path passes the cell's own trackId, unlike the setting
                // click, which passes 0.
                val onDisabledClick = { _: ToggleItemModel?, c: ToggleCell?, v: View, _: Boolean -> handleRestriction(c!!.trackId, c) }
                // A null enabled value counts as unavailable.
                val available = dataViewModel.enabled.value == true
                // Visibility needs both the item and the option to be visible, and allowForAccount
                // may still veto it.
                val visible = allowForAccount(isVisible && isOptionVisible)
                val onPostBind = c@{ it: View? ->
                        if (!isChecked) {
                            return@c
                        }
                        val cell = it as ToggleCell?
                    }
                val toggleItem = ToggleItemModel(
                    iconRes = iconRes,
                    title = titleText,
                    description = subtitle,
                    onToggle = onToggle,
                    onSettingClick = onSettingClick,
                    trackClick = onDisabledClick,
                    isChecked = isChecked,
                    available = available,
                    visible = visible,
                    postBindAction = onPostBind
                )
                resultHandler.pendingItem = toggleItem.toggleKey
                add(toggleItem)
            }
        }
    }

    override val settingValue: Int?
        get() {
            val key: String? = switchItem.settingKey
            // Returns null when settingKey is null or missing from settingValues; otherwise it
            // returns the stored value.
            if (key != null && pageViewModel.settingValues.containsKey(key)) {
                return pageViewModel.settingValues[key]
            }
            return null
        }

    final override val itemType: String
        get() = "Switch"
}
