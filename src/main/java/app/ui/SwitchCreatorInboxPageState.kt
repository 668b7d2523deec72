/*
 * View state for switching the creator inbox type; the selection defaults to AdvertiserGate's
 * default inbox type, with no switch in progress.
 */
package app.ui

data class SwitchCreatorInboxPageState(
    val selectedInboxType: InboxType = AdvertiserGate.instance.defaultInboxType(),
    val isSwitching: Boolean = false,
    val switchFinish: OneShot<Boolean>? = null,
) : ViewState
