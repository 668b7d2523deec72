/*
 * Turns active entries from the stored AI bot history into an input listener on the given message
 * ability, then empties that history.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotHistory
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility

import kotlin.jvm.internal.AwS581S0100000_19

object TakoActiveBotNotifier {

    fun notifyActiveBots(ability: IMessageAbility) {
        val records = TakoPrefs.getAiBotHistory().items
        // With no active entry, no listener is set and the stored history is left as it is.
        val activeRecords = records.filter { it.isActive() }
        if (activeRecords.isNotEmpty()) {
            ability.setInputListener(MessageCarryBuilder.build(AwS581S0100000_19(activeRecords, 773)))
            // Active bots were shown once, so the stored history is cleared
            TakoPrefs.setAiBotHistory(TakoActiveBotHistory(ArrayList()))
        }
    }

}
