/*
 * Bridges filter callbacks to the LiveStreamCore. Bitrate targets become denoise updates and scale
 * changes go to the main handler; it also reports the capture source, encode level and a two-value
 * range read from liveConfig.
 */
package app.ui;

import Y.ARunnableS7S0100001_20;

public final class StreamControlAdapter implements FilterListener {
    public final LiveStreamCore controller;

    public StreamControlAdapter(LiveStreamCore engine) {
        controller = engine;
    }

    @Override
    public final void setTargetBitrate(int bitrate) {
        // The bitrate fills the first slot, where PushModeAdapter passes -1, and -1 fills the slot
        // that PushModeAdapter uses for its state flag.
        controller.updateDenoiseFeatures(bitrate, -1, true, false);
    }

    @Override
    public final void setScale(float scale) {
        ViewUtils5.postRunnable(controller.mainHandler, new ARunnableS7S0100001_20(scale, this, 2));
    }

    @Override
    public final int getCaptureSource() {
        if (controller.videoCapture != null) {
            if (controller.videoCapture.LLJI == 1) {
                return 0;
            }
            if (controller.videoCapture.LLJI == 2) {
                return 1;
            }
        }
        return -1;
    }

    @Override
    public final int getEncodeLevel() {
        CameraSize cameraSize = controller.getCameraSize();
        // The camera size level is narrowed to int; -1 means no camera size is available.
        return cameraSize != null ? (int) cameraSize.getLevel() : -1;
    }

    @Override
    public final int[] getBitrateRange() {
        return new int[] {controller.liveConfig.computeScaledHeight(0), controller.liveConfig.computeAlignedHeight(0)};
    }
}
