/*
 * Builds genius views for screenshot rendering, mapping each GeniusType to the same view classes
 * as DefaultGeniusViewFactory but passing false as the third constructor argument. It binds the
 * model before returning the view. For LOTTIE it first checks whether the model carries a
 * screenshot snapshot and, if so, builds a ScreenShotGeniusView instead.
 */
package app.ui;

import android.view.ViewGroup;

public final class ScreenShotGeniusFactory implements GeniusViewFactory {
   public static final ScreenShotGeniusFactory INSTANCE = new ScreenShotGeniusFactory();

   @Override
   public final <M extends GeniusModel, T extends GeniusView<M>> T create(GeniusType type, ViewGroup parent, M model) {
      GeniusView view;
      switch (type) {
         case AVATAR:
            view = new GeniusLottieView(parent, model.getGeniusId(), false);
            break;
         case LOTTIE:
            // a lottie with screenshot info is drawn as a still image
            if (model instanceof LottieGeniusModel) {
               LottieGeniusModel lottieModel = (LottieGeniusModel)model;
               LottieGeniusConfig config = lottieModel.getLottieConfig();
               // Config, lottie info, screenshot info and snapshot are each null-checked. The
               // break inside skips the fallback below, while a missing link or a model of another
               // class falls through to a plain LottieGeniusView.
               if (config != null) {
                  CommonLottieInfo lottieInfo = config.lottieInfo;
                  if (lottieInfo != null) {
                     ScreenShotLottieInfo screenShotInfo = lottieInfo.screenShotLottieInfo;
                     if (screenShotInfo != null && screenShotInfo.snapshot != null) {
                        Logger26.debug("ScreenShotGeniusFactory", "create LottieGeniusScreenShotView id:" + lottieModel.geniusId);
                        view = new ScreenShotGeniusView(lottieModel.geniusId, parent);
                        break;
                     }
                  }
               }
            }

            view = new LottieGeniusView(parent, model.getGeniusId(), false);
            break;
         case LABEL:
            view = new LabelGeniusView(parent, model.getGeniusId(), false);
            break;
         case BOARD:
            view = new BoardGeniusView(parent, model.getGeniusId(), false);
            break;
         case TEXT:
            view = new GeniusTextView(parent, model.getGeniusId());
            break;
         case IMAGE:
            view = new ImageGeniusView(parent, model.getGeniusId(), false);
            break;
         default:
            // Types outside these six cases throw instead of returning null.
            throw new IllegalArgumentException("Unsupported genius type: " + type);
      }

      view.bindModel(model);
      return (T) view;
   }
}
