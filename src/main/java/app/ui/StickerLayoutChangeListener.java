/*
 * One-shot layout listener that waits for the widget's sticker layout to be laid out, then places
 * the sticker using the measured size and the coordinates and screen size captured at
 * construction.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;

public final class StickerLayoutChangeListener implements View.OnLayoutChangeListener {

  public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      View view2 = this.widget.stickerLayout;
      if (view2 != null) {
          // The listener removes itself from the widget's stickerLayout before placing the
          // sticker. Later layout passes of that layout, including any that layoutSticker itself
          // causes, do not call it again.
          view2.removeOnLayoutChangeListener(this);
      }
      final SubscribeTimeStickerWidget subscribeTimeStickerWidget = this.widget;
      final ConstraintLayout constraintLayout = subscribeTimeStickerWidget.stickerLayout;
      if (constraintLayout != null) {
          // The measured size is read inside a layout callback, after a measure pass. If
          // stickerLayout is null by then, nothing is placed.
          subscribeTimeStickerWidget.layoutSticker(constraintLayout, constraintLayout.getMeasuredWidth(), constraintLayout.getMeasuredHeight(), stickerX, stickerY, stickerScreenW, stickerScreenH);
      }
  }

  public StickerLayoutChangeListener(SubscribeTimeStickerWidget subscribeTimeStickerWidget, long stickerX, long stickerY, long stickerScreenW, long stickerScreenH) {
      this.widget = subscribeTimeStickerWidget;
      this.stickerX = stickerX;
      this.stickerY = stickerY;
      this.stickerScreenW = stickerScreenW;
      this.stickerScreenH = stickerScreenH;
  }

  public final SubscribeTimeStickerWidget widget;
  public final long stickerX;
  public final long stickerY;
  public final long stickerScreenW;
  public final long stickerScreenH;
}
