/*
 * Describes the row for switching inbox mode in settings. The caller supplies only the action, and
 * the init block fills in fixed icons, a fixed title resource, null iconUrl and titleValue, and a
 * null key. Unlike the other cell states it holds no event sink. The getters serve the settings
 * list and search, and setKey is the only way the state changes.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

class SwitchInboxModeCellState(
  action: (Context, String) -> Unit
) : SettingsCellState, SearchableSettingsItem {
  private val iconId: CompositionKey

  private val titleId: Int

  private val iconUrl: String?

  private val searchIconId: CompositionKey?

  private val titleValue: String?

  private val action: (Context, String) -> Unit

  private var key: String?

  init {
    iconId = SettingsIcons.personArrowLeftRightFill

    titleId = R.string.k72

    iconUrl = null

    searchIconId = SettingsIcons.personArrowLeftRight

    titleValue = null

    this.action = action

    key = null
  }

  override fun getTitleId(): Int = titleId

  override fun getIconId(): CompositionKey = iconId

  override fun getSearchIconId(): CompositionKey? = searchIconId

  override fun getTitleValue(): String? = titleValue

  override fun getAction(): (Context, String) -> Unit = action

  override fun getKey(): String? = key

  override fun setKey(newKey: String?) {
    key = newKey
  }

  /**
   * Every field except action and key is assigned from the same expressions in each instance, so
   * equality in practice turns on those two.
   */
  override fun equals(other: Any?): Boolean =
    if (this === other) true else other is SwitchInboxModeCellState &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key

  override fun hashCode(): Int {
    // The hash starts from the icon id rather than from an event sink, since this class holds
    // none.
    var result = iconId.id
    result = result * 31 + titleId
    result = result * 31 + (iconUrl?.hashCode() ?: 0)
    result = result * 31 + (searchIconId?.id ?: 0)
    result = result * 31 + (titleValue?.hashCode() ?: 0)
    result = result * 31 + action.hashCode()
    result = result * 31 + (key?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    StringBuilder().apply {
      append("SwitchInboxModeCellState(")
      append("iconId=").append(iconId)
      append(", titleId=").append(titleId)
      append(", iconUrl=").append(iconUrl)
      append(", searchIconId=").append(searchIconId)
      append(", titleValue=").append(titleValue)
      append(", action=").append(action)
      append(", key=").append(key)
      append(')')
    }.toString()
}
