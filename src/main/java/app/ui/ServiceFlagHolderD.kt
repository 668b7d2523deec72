package app.ui

/**
 * Lazily holds ServiceExperiments.serviceD for callers that read its flag.
 */
object ServiceFlagHolderD {
  val flag: LazyValue<Boolean> = createLazy { ServiceExperiments.serviceD }
}
