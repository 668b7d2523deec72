/*
 * Callable check that reports whether shake detection can run.
 */
package app.ui

import android.os.Build

import kotlin.jvm.functions.Function0

class ShakeDetectSupportCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        val config = ShakeDetectConfigHolder.config
        // Needs a non-null config with enable set to true and Android O (API 26) or newer.
        return config?.enable == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
