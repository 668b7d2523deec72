/*
 * Returns the experiment speed factor, forced to 1.0 in children mode.
 */
package app.ui

object SpeedFactorConfig {
  val value: LazyValue<Float> = createLazy { ServiceExperiments.speedFactor }

  fun getSpeedFactor(): Float {
    if (ServiceLocator.get().accountService.isChildrenMode()) return 1.0f
    return value.value
  }
}
