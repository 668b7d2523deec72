/*
 * Implements SettingsEntry with a change handler that does nothing and a session backed by
 * SettingsDependencyB.
 */
package app.ui

class SettingsEntryB : SettingsEntry {
  override val session: ColdBootSession
    get() = dependency

  private val dependency = SettingsDependencyB()

  override val onChange: (String) -> Unit = {

  }
}
