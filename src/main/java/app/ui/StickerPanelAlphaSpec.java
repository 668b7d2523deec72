/*
 * Narrows the shared widget-hiding behaviour to sticker effect panel events, under element id
 * idSeven.
 */
package app.ui;

public final class StickerPanelAlphaSpec extends CommonWidgetAlphaSpec {
  public StickerPanelAlphaSpec(LayerContext host) {
    super(ElementIds.idSeven, host);
  }

  @Override
  public boolean matches(PanelEvent event) {
    return event.panel.type == PanelType.STICKER_EFFECT_PANEL;
  }
}
