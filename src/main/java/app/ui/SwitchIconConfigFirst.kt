/*
 * Mutable message holding a switch callback, which does nothing by default, and an icon key.
 */
package app.ui

class SwitchIconConfigFirst : MessageChannel() {
    var onSwitch: ((CompetitionResult, Long) -> Unit) = { _, _ -> }

    var icon: String = IconKey.SWITCH_ICON.value
}
