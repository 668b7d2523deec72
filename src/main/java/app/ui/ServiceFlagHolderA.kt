package app.ui

/**
 * Lazily holds ServiceExperiments.serviceA for callers that read its flag.
 */
object ServiceFlagHolderA {
  val flag: LazyValue<Boolean> = createLazy { ServiceExperiments.serviceA }
}
