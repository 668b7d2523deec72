package app.ui;

/**
 * Holds a camera API together with a sticker panel.
 */
public final class TemplateSessionBinding implements SessionBindable
{
    public final LiveCameraApi cameraApi;
    public final StickerPanelView9 stickerPanel;

    /**
     * Both references are final and fixed at construction.
     */
    public TemplateSessionBinding(LiveCameraApi cameraApi, StickerPanelView9 stickerPanel)
    {
        this.cameraApi = cameraApi;
        this.stickerPanel = stickerPanel;
    }
}
