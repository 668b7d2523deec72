package app.ui

/**
 * Setting changes made after config is first read are not seen.
 */
object SparkLiteConfigHolder {
    // Read once on first access; selects the preload path.
    val config: Int by lazy { SparkLiteSettings.preDecodeMode() }
}
