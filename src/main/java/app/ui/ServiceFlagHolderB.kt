package app.ui

/**
 * Lazily holds ServiceExperiments.serviceB for callers that read its flag.
 */
object ServiceFlagHolderB {
  val flag: LazyValue<Boolean> = createLazy { ServiceExperiments.serviceB }
}
