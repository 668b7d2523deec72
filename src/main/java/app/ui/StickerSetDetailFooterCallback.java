/*
 * Bottom sheet callback that mirrors the sticker set detail sheet into its footer assem. It passes
 * on each slide offset and stores each new state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.assem.StickerSetDetailFooterAssem;

public final class StickerSetDetailFooterCallback extends SheetCallback {
   public final StickerSetDetailFooterAssem assem;

   public StickerSetDetailFooterCallback(StickerSetDetailFooterAssem assem) {
      super();
      this.assem = assem;
   }

   /**
    * Called repeatedly during a drag; forwards the raw offset to the assem.
    */
   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
      this.assem.setSlideOffset(slideOffset);
   }

   @Override
   public final void onStateChanged(int state, View bottomSheet) {
      this.assem.currentState = state;
   }
}
