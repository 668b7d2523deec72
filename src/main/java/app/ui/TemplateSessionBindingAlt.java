package app.ui;

/**
 * Holds a record panel API together with a sticker panel.
 */
public final class TemplateSessionBindingAlt implements TemplateSessionKey
{
    public final RecordPanelApi recordPanelApi;
    public final StickerPanelView9 stickerPanel;

    /**
     * Both references are final, so the pair cannot be rebound after construction.
     */
    public TemplateSessionBindingAlt(RecordPanelApi recordPanelApi, StickerPanelView9 stickerPanel)
    {
        this.recordPanelApi = recordPanelApi;
        this.stickerPanel = stickerPanel;
    }
}
