/*
 * Lazily creates the default template Lottie key once, or null when auto-cut settings are
 * disabled.
 */
package app.ui

object TemplateLottieKeyHolder {

    val templateLottieKey = lazy {
        if (!AutoCutSettings.isEnabled()) return@lazy null
        ClientTemplateLottieKey.createForDefault()
    }
}
