/*
 * Keeps registered sticker view factories, and register drops entries matching the new factory
 * before appending it.
 */
package app.ui

import kotlin.jvm.internal.AwS579S0100000_17

object StickerViewFactories {
    fun register(listeners: StickerViewFactory) {
        ListUtils14.removeMatching(this.listeners, AwS579S0100000_17(
            listeners,53), true)
        this.listeners.add(listeners)
    }
    val listeners = ArrayList<StickerViewFactory>()
}
