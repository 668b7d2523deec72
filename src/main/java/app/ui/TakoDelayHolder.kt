package app.ui

/**
 * Holds the Tako init delay, which is read from its provider on first access.
 */
object TakoDelayHolder {
    val delayMillis = LazyFactory2.create(::takoNewInitTaskDelayTimeMsProvider)
}
