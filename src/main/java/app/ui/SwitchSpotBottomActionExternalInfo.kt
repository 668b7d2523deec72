package app.ui

// <使用方业务自定义action和事件>
data class SwitchSpotBottomActionExternalInfo(
    val switchSpotBottomActionInfo: SwitchSpotBottomActionInfo,
    var listener: MultiGuestTabDialogCallback?
)
