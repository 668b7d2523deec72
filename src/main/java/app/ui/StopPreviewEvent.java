/*
 * STOP_PREVIEW camera event carrying the FrameEtParams passed to its constructor.
 */
package app.ui;

public final class StopPreviewEvent extends CameraEvent {

    public final FrameEtParams frameEtParams;

    public StopPreviewEvent(FrameEtParams frameEtParams) {
        super(CameraEventType.STOP_PREVIEW);
        this.frameEtParams = frameEtParams;
    }
}
