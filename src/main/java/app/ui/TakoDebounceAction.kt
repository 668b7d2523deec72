/*
 * Action carrying a debounce key; its companion registers a handler that adds the key to the
 * debounce state's key set, but only if a context ability exists when the class first loads.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

data class TakoDebounceAction(
    val debounceKey: String
) : TakoAction {

    override fun isLog() {}

    companion object {
        init {
            // 在防抖状态上注册该动作的处理
            (TakoContextAbilityProvider.getContextAbilityOrNull() as TakoContextAbilityImpl?)
                ?.getDebounceHolder()
                ?.register(TakoDebounceAction::class) { state, action ->
                    state.apply { debounceKeySet.add(action.debounceKey) }
                }
        }
    }
}
