/*
 * Reads TemplateLottieKeySettings once, on first access to lottieKey, then keeps that value.
 */
package app.ui

import com.ss.android.ugc.aweme.template.TemplateLottieKey

object TemplateLottieKeyHolder {
    val lottieKey: Lazy<TemplateLottieKey?> = lazy { TemplateLottieKeySettings.getValue() }
}
