/*
 * Action carrying share entry details; when the class first loads, its companion registers a
 * handler on the share session holder that returns the state unchanged, so dispatching it alters
 * nothing there.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

data class TakoEnterShareAction(
    val enterFrom: String?,
    val enterMethod: String?,
    val shareId: String?,
    val nickName: String?,
    val processId: String?,
    val botId: Long?,
    val botSource: Int?,
) : TakoAction {

    override fun isLog() {}

    companion object {
        init {
            // 在分享会话状态上注册该动作的处理
            (TakoContextAbilityProvider.getContextAbility() as TakoContextAbilityImpl).getShareSessionHolder()
                .register(TakoEnterShareAction::class) { state, _ -> state }
        }
    }
}
