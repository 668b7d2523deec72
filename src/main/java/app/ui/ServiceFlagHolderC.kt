package app.ui

/**
 * Lazily holds ServiceExperiments.serviceC for callers that read its flag.
 */
object ServiceFlagHolderC {
  val flag: LazyValue<Boolean> = createLazy { ServiceExperiments.serviceC }
}
