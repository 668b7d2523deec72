package app.ui

/** 选择确认组件 ViewModel 状态 */
data class SelectorConfirmWidgetVMState(
    val initWidgetEvent: OneShot<Unit>,
    val mainButtonState: ButtonState5,
    val secondButtonState: ButtonState5,
    val updateWidgetVisibilityEvent: OneShot<Boolean>
) : ViewState
