/*
 * Signal listener that carries a sub-mode item; isLog does nothing. When the companion is first
 * loaded, its init registers this listener type with the signal state using a no-op handler.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

class TakoLogListener(val label: TakoSubModeItem) : LogCallback {

    override fun isLog() {
    }

    companion object {
        /**
         * The cast throws if the provider returns a different implementation.
         */
        init {
            // 注册该信号类型
            (TakoContextAbilityProvider.getSignalContextAbility() as TakoContextAbilityImpl)
                .getSignalState()
                .bind(TakoLogListener::class) { _: TakoLogListener -> }
        }
    }
}
