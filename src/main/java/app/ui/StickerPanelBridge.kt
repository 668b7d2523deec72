/*
 * Operations a sticker panel implementation supplies: setup and reloading, tips and marks tied to
 * a position and a key pair, keyed callbacks, cache clearing and an integer comparison of two
 * effect keys.
 */
package app.ui

import kotlin.jvm.internal.AwS380S0200000_21

interface StickerPanelBridge {
    fun prepare()
    fun showTip(position: Int, keyA: String, keyB: String, action: ShowTipAction)
    fun markEffect(position: Int, keyA: String, keyB: String)
    fun reset()
    fun registerCallback(key: String, callback: AwS380S0200000_21)
    fun clearCache()
    fun compareEffectKeys(keyA: String, keyB: String): Int
    fun setEnabled(enabled: Boolean)
    fun refresh()
    fun load()
}
