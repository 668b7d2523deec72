/*
 * Describes the screen time row in settings, and the caller passes in every value, including
 * whether an alert badge shows. The interface getters expose title, icons, action and key.
 * showAlertBadge has no getter here and is reached only through equals, hashCode and toString. key
 * alone can change after construction, via setKey.
 */
package app.ui

import android.content.Context

class ScreenTimeCellState(
  private val showAlertBadge: Boolean,
  private val eventSink: (ScreenTimeCellEvent) -> Unit,
  private val iconId: CompositionKey,
  private val titleId: Int,
  private val iconUrl: String?,
  private val searchIconId: CompositionKey?,
  private val titleValue: String?,
  private val action: (Context, String) -> Unit,
  private var key: String?
) : SettingsCellState, SearchableSettingsItem {
  override fun getTitleId(): Int = titleId

  override fun getIconId(): CompositionKey = iconId

  override fun getSearchIconId(): CompositionKey? = searchIconId

  override fun getTitleValue(): String? = titleValue

  override fun getAction(): (Context, String) -> Unit = action

  override fun getKey(): String? = key

  override fun setKey(newKey: String?) {
    key = newKey
  }

  override fun equals(other: Any?): Boolean =
    if (this === other) true else other is ScreenTimeCellState &&
        showAlertBadge == other.showAlertBadge &&
        eventSink == other.eventSink &&
        iconId == other.iconId &&
        titleId == other.titleId &&
        iconUrl == other.iconUrl &&
        searchIconId == other.searchIconId &&
        titleValue == other.titleValue &&
        action == other.action &&
        key == other.key

  override fun hashCode(): Int {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed differs with the badge.
    // For example, true and an eventSink hash h yield 1231 * 31 + h before the remaining fields
    // fold in.
    var result = showAlertBadge.hashCode()
    result = result * 31 + eventSink.hashCode()
    result = result * 31 + iconId.id
    // titleId is non-null, so it is added as its own value with no 0 fallback.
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
      append("ScreenTimeCellState(")
      append("showAlertBadge=").append(showAlertBadge)
      append(", eventSink=").append(eventSink)
      append(", iconId=").append(iconId)
      append(", titleId=").append(titleId)
      append(", iconUrl=").append(iconUrl)
      append(", searchIconId=").append(searchIconId)
      append(", titleValue=").append(titleValue)
      append(", action=").append(action)
      append(", key=").append(key)
      append(')')
    }.toString()
}
