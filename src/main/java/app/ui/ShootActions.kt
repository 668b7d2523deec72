/*
 * Bundles three view callbacks for the dual-camera scene: two take a plain View, one a
 * RoundedImageView foreground.
 */
package app.ui

import android.view.View

data class ShootActions(val onCaptureAnimationEnd: (View) -> Unit, val requestLayoutBackground: (View) -> Unit, val requestLayoutForeground: (RoundedImageView) -> Unit) {
    override fun toString(): String =
        "RevealFakeDualCameraShootActions(onCaptureAnimationEnd=$onCaptureAnimationEnd, requestLayoutBackground=$requestLayoutBackground, requestLayoutForeground=$requestLayoutForeground)"
}
