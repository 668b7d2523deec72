/*
 * Ties a camera to a runnable slot that starts null and a counter that starts at zero.
 */
package app.ui;

import Y.ARunnableS0S0101200_20;

public final class RunnableHolder4 {
    public final CameraVideoCapturer camera;
    public ARunnableS0S0101200_20 runnable;
    public int count;

    public RunnableHolder4(CameraVideoCapturer camera) {
        this.camera = camera;
    }
}
