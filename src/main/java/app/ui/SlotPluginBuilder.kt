/*
 * Holds a slot name, layout id, feature API class, config, and component callback.
 */
package app.ui

data class SlotPluginBuilder<API : AutoPickView, CONFIG: SelfBuilder<CONFIG>>(
  val slotName: String,
  val layoutId: Int,
  val featureApi : Class<API>,
  val config: CONFIG,
  val componentProvider: (AttachedComponent, SceneHost6) -> Unit
)
