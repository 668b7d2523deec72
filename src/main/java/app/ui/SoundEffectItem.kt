/*
 * Pairs an effect's (tab, item) position with its category and status.
 */
package app.ui

data class SoundEffectItem(
  val position: Pair<Int, Int>,
  val type: EffectCategory3,
  val status: Int)
