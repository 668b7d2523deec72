/*
 * Singleton exposing a TarsWrapperInference obtained from pluggableSpi when the object
 * initializes.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.wrap.TarsWrapperInference

object TarsWrapperHolder {
    val inference: TarsWrapperInference = pluggableSpi(TarsWrapperInference::class.java)
}
