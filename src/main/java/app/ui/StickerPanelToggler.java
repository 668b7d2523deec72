/*
 * Shows or hides sticker overlays for the host scene by setting alpha. The text sticker view model
 * gets alphaFor(!visible). Only when visible does the current data source get alphaFor(true),
 * applied according to its kind.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel;

public final class StickerPanelToggler {
  public final StickerEditScene2 host;

  public StickerPanelToggler(StickerEditScene2 host) {
    this.host = host;
  }

  public final void toggle(boolean visible) {
    FTCEditTextStickerViewModel textStickerVM = (FTCEditTextStickerViewModel) this.host.textStickerViewModelLazy.getValue();
    textStickerVM.setTextStickerAlpha(StickerEditScene2.alphaFor(!visible), false);
    if (visible) {
      StickerDataSource dataSource = this.host.getStickerState().stickerDataSource;
      // The data source is checked against each kind in turn: a text item gets the alpha, a
      // comment sticker view is reset and given the alpha, and a panel callback is told to show.
      TextStickerItem textStickerItem = dataSource instanceof TextStickerItem ? (TextStickerItem) dataSource : null;
      if (textStickerItem != null) {
        textStickerItem.applyAlpha(StickerEditScene2.alphaFor(true), false);
      }
      StickerDataSource commentSource = this.host.getStickerState().stickerDataSource;
      if (commentSource instanceof CommentSticker) {
        View view = (View) commentSource;
        if (view != null) {
          float alpha = StickerEditScene2.alphaFor(true);
          ViewAttachTracker.resetTransform(view);
          view.setAlpha(alpha);
        }
      }
      StickerDataSource panelSource = this.host.getStickerState().stickerDataSource;
      if (panelSource instanceof StickerPanelCallback) {
        StickerPanelCallback callback = (StickerPanelCallback) panelSource;
        if (callback != null) {
          this.host.getClass();
          callback.onShow();
        }
      }
    }
  }
}
