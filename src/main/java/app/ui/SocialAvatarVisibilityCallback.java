/*
 * Popup visibility listener that sends each visibility change of a social avatar stickers page
 * cell to the cell's sticker panel view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell;

public final class SocialAvatarVisibilityCallback implements PopupVisibilityListener {
   public final SocialAvatarStickersPageCell cell;

   public SocialAvatarVisibilityCallback(SocialAvatarStickersPageCell cell) {
      super();
      this.cell = cell;
   }

   @Override
   public final void onPopupVisibilityChanged(boolean visible) {
      this.cell.getStickerPanelAssemViewModel().setVisible(visible);
   }
}
