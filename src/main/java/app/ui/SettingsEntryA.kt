/*
 * Implements SettingsEntry with a change handler that does nothing and a session backed by
 * SettingsDependencyA.
 */
package app.ui

class SettingsEntryA : SettingsEntry {
  override val onChange: (String) -> Unit = {

  }
  override val session: ColdBootSession
    get() = dependency

  private val dependency = SettingsDependencyA()
}
