/*
 * Places a sticker view into the config's container using the geometry that
 * StickerGeometry.computePosition derives from the config and the struct. The view's type decides
 * its layout params, its struct binding and which transforms it gets.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

public final class StickerViewBinder {
   public static final int DEFAULT_VALUE = 0;

   public static void attachSticker(View view, StickerLayerConfig config, InteractStickerStruct struct, StickerModel model) {
      InteractPositionData positionData = StickerGeometry.computePosition(config, struct);
      FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(-2, -2);
      FrameLayout.LayoutParams params;
      // Other views wrap their content (-2 is WRAP_CONTENT). Editor and clickable sticker views
      // take the computed width and height, truncated to int.
      if (!(view instanceof StickerEditorBase) && !(view instanceof ClickableStickerView)) {
         params = wrapParams;
      } else {
         params = new FrameLayout.LayoutParams((int)positionData.width, (int)positionData.height);
      }

      if (view instanceof StickerViewHandler) {
         ((StickerViewHandler)view).bindStruct(struct, model);
         ViewGroup.LayoutParams currentParams = view.getLayoutParams();
         if (currentParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams)currentParams;
            if (frameParams != null) {
               params = frameParams;
            }
         }

         if (config.mode == EditMode5.INTERACT) {
            ((StickerViewHandler)view).resume();
         }
      }

      // 17 is Gravity.CENTER, so the translations move the view relative to the container's
      // center.
      params.gravity = 17;
      ViewUtils5.setLayoutParams(view, params);
      ViewUtils5.setTranslationX(view, positionData.transitionX);
      ViewUtils5.setTranslationY(view, positionData.transitionY);
      // Clickable sticker views keep their own scale.
      if (!(view instanceof ClickableStickerView)) {
         ViewUtils5.setScaleX(view, positionData.scale * config.position.scale);
         ViewUtils5.setScaleY(view, positionData.scale * config.position.scale);
      }

      ViewUtils5.setRotation(view, positionData.rotation);
      ViewUtils5.setLayoutParams(view, params);
      // The view must not already have a parent, because addView rejects a child that has one.
      config.container.addView(view);
   }

}
