/*
 * A data class wrapping a SurfaceView; equals and hashCode come from that view.
 */
package app.ui

import android.view.SurfaceView

data class SurfaceVideoWrapper(val surfaceView: SurfaceView) : VideoWrapperBase() {
    override fun toString(): String {
        return "SurfaceVideoView(surfaceView=$surfaceView)"
    }
}
