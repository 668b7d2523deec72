package app.ui

/**
 * 开关类聊天扩展项的状态和配置
 */
data class SwitchActionState(
    val enable: Boolean = true,
    val isChecked: Boolean = false, // 当前状态，是否开启
    override val uiConfig: ConversationUiConfig = ChatDetailSwitchUiConfig(NoOpStrategyI, 0, 0)
) : ConversationUiConfigProvider
