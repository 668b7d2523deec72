package app.ui

/**
 * Lazily holds ServiceExperiments.serviceE for callers that read its flag.
 */
object ServiceFlagHolderE {
  val flag: LazyValue<Boolean> = createLazy { ServiceExperiments.serviceE }
}
