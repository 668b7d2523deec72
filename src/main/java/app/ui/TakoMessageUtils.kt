/*
 * Message and debounce helpers; runDebounced skips a block whose type and business id key is
 * already in the debounce state, else records the key and runs it.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

fun isTrue(true1: Boolean?) = true1 ?: false

fun Message?.isCardFeed(): Boolean {
    // A null message or null isRead counts as read, so only card type 10 with isRead false
    // qualifies.
    return this?.mixFeed()?.cardType == 10 && !(this?.isRead ?: true)
}

fun runDebounced(typeName: String, businessId: String, block: () -> Unit) {
    // 上下文能力缺失时直接执行任务
    val contextAbility = TakoContextAbilityProvider.getContextAbilityOrNull() ?: return block()
    val debounceKey = "${typeName}_${businessId}"
    val stateHolderExist = (contextAbility as TakoContextAbilityImpl).getDebounceHolder().value.debounceKeySet.contains(debounceKey)
    val task = {
        contextAbility.dispatch(TakoDebounceAction(debounceKey))
        block()
    }
    if (!stateHolderExist) {
        task()
    }
}
