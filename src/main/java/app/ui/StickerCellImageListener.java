/*
 * Image load callback that hands a loaded sticker's animation to its SetStickerCell; failures and
 * releases are ignored and retries are refused.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.stickerlist.SetStickerCell;

public final class StickerCellImageListener implements ImageLoadListener {
  public final SetStickerCell cell;

  public StickerCellImageListener(SetStickerCell cell) {
    this.cell = cell;
  }

  @Override
  public void onFailure(@Nullable final String id, final Throwable throwable) {
  }

  @Override
  public void onRelease(@Nullable final String id) {
  }


  @Override
  public void onImageSet(
      @Nullable final String id,
      final @Nullable LoadedImageInfo imageInfo,
      @Nullable final Animatable animatable
  ) {
    // The cell keeps its previous animatable when the id or the animatable is null, so only a real
    // animation replaces it.
    if (id == null) {
      return;
    }
    if (animatable == null) {
      return;
    }
    cell.stickerAnimatable = animatable;
  }

  @Override
  public boolean shouldRetry() {
    return false;
  }
}
