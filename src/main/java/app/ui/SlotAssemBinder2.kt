/*
 * Builds a NimbleCardConfigHolder from block and hands the assem to iG2 with its cardSpec and the
 * holder; only when cardSpec.config is set does aG2 get a listener, a new EventHubBase3 if none is
 * given.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUISlotAssem

public fun Assembler.bindSlot(
    assem: ReusedUISlotAssem<*>,
    block: NimbleCardConfigHolder.() -> Unit
) {
    val builder = NimbleCardConfigHolder().apply(block)
    val cardSpec = builder.cardSpec
    iG2(assem, {
        setData(cardSpec)
        configure(builder)
    })
    cardSpec.config?.let { config ->
        aG2(assem) {
            value.setEventListener(
                config.eventListener ?: EventHubBase3()
            )
        }
    }
}
