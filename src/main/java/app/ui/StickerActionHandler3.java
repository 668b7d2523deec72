/*
 * Reacts to camera action codes for the host's sticker panel. Code 108 resets the panel. Code 120
 * notifies the panel of a change and then registers this handler on the camera controller again.
 * Any other code is ignored, and a missing sticker component only skips its own call.
 */
package app.ui;

import app.effect.panel.EffectPanelView;

public final class StickerActionHandler3 implements ActionCodeListener {
  public final ActivityComponent cameraHost;

  public StickerActionHandler3(ActivityComponent cameraHost) {
    this.cameraHost = cameraHost;
  }

  @Override
  public void onActionCode(int code) {
    EffectPanelView stickerApiComponent;
    if (code != 108) {
      if (code == 120) {
        stickerApiComponent = cameraHost.getStickerApiComponent();
        if (stickerApiComponent != null) {
          stickerApiComponent.notifyChanged();
        }

        // The handler adds itself to the camera controller's listeners each time code 120 arrives,
        // reached through the host's camera API component and its session.
        this.cameraHost.getCameraApiComponent().getCameraSession().getCameraController().addListener(this);
      }
    } else {
      // Code 108 resets the panel and does not touch the camera controller.
      stickerApiComponent = cameraHost.getStickerApiComponent();
      if (stickerApiComponent != null) {
        stickerApiComponent.reset();
      }
    }

  }
}
