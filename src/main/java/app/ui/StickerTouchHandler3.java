/*
 * Gesture policy for stickers that answers false to delete, rotate, scale and select checks but
 * always lets a gesture start. Its one computed decision, canTransform, looks up the scale limit
 * configured for a sticker type in the injected StickerConfig and reports whether the current
 * scale has reached either bound.
 */
package app.ui;

import android.graphics.RectF;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import java.util.Iterator;

import kotlin.Pair;

public final class StickerTouchHandler3 implements StickerGesturePolicy {
   public final FrameLayout stickerWrapper;
   public final FrameLayout editLayout;
   public final StickerConfig c;
   public final LifecycleOwner lifecycleOwner;

   public StickerTouchHandler3(FrameLayout stickerWrapper, FrameLayout editLayout, StickerConfig c, LifecycleOwner lifecycleOwner) {
      this.stickerWrapper = stickerWrapper;
      this.editLayout = editLayout;
      this.c = c;
      this.lifecycleOwner = lifecycleOwner;
   }

   @Override
   public boolean canDelete(int attachedId) {
      return false;
   }

   @Override
   public boolean canRotate(float rotation, int stickerType, RectF rect) {
      return false;
   }

   @Override
   public boolean canScale(float scale, int stickerType, RectF rect) {
      return false;
   }

   @Override
   public boolean canSelect(int stickerType) {
      return false;
   }

   @Override
   public boolean canStartGesture() {
      return true;
   }

   /**
    * Returns true when scale is at or beyond a configured bound for the first item whose
    * stickerType equals type; the rotation, stickerType int and rect do not affect the result.
    */
   @Override
   public boolean canTransform(float scale, float rotation, int stickerType, RectF rect, StickerType4 type) {
      Iterator<StickerItemConfig> iterator = this.c.items.iterator();
      Pair<Float, Float> scaleLimit;

      while(true) {
         if (!iterator.hasNext()) {
            scaleLimit = null;
            break;
         }

         StickerItemConfig item = iterator.next();
         if (item.stickerType == type) {
            scaleLimit = item.scaleLimit;
            break;
         }
      }

      // A bound of -1 disables that side; with limits (0.5, 3.0), scale 0.4 or 3.0 returns true
      // and 1.0 returns false, and no matching item returns false.
      if (scaleLimit != null) {
         if (((Number)scaleLimit.getFirst()).floatValue() != -1.0F && scale <= ((Number)scaleLimit.getFirst()).floatValue()) {
            return true;
         }

         if (((Number)scaleLimit.getSecond()).floatValue() != -1.0F && scale >= ((Number)scaleLimit.getSecond()).floatValue()) {
            return true;
         }
      }

      return false;
   }
}
