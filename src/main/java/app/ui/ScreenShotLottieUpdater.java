/*
 * Sets an ImageView's picture from a ScreenShotLottieInfo according to its source type. A Gecko
 * resource is requested through an observable subscribed with the info and view, and a resource id
 * or theme attribute is applied directly. URL and any other source throw.
 */
package app.ui;

import Y.AfS158S0200000_26;
import Y.AfS179S0100000_26;

import android.widget.ImageView;

public final class ScreenShotLottieUpdater {
   public static final void updateImage(ImageView view, ScreenShotLottieInfo info) {
      Logger26.debug("LottieAnimationView", "updateImageForScreenShot screenShotLottieInfo:" + info);
      if (info == null) {
         // Null info clears the image with resource id 0, so no earlier snapshot stays visible.
         view.setImageResource(0);
         Logger26.debug("LottieAnimationView", "updateImageForScreenShot return as screenShotLottieInfo is null");
         return;
      }

      ScreenShotSourceType source = info.source;
      switch (source) {
         case GECKO: {
            String resValue = info.resValue;
            // The method returns right after subscribing and does not set the image itself.
            Observable4.fromRequest(new GeckoResourceRequest(resValue, 0)).compose(new IoMainSchedulerTransformer())
                  .subscribe(new AfS158S0200000_26(info, view, 43), new AfS179S0100000_26(info, 183));
            return;
         }
         case URL:
            throw new IllegalArgumentException("not support url type yet!");
         case RES_TYPE: {
            Integer resId = NumberParsingJvm.parseIntOrNull(info.resValue);
            // A resValue that does not parse as an integer leaves the current image unchanged,
            // here and in the attribute case.
            if (resId != null) {
               view.setImageResource(resId);
               return;
            }
            break;
         }
         case ATTR_TYPE: {
            Integer attrId = NumberParsingJvm.parseIntOrNull(info.resValue);
            if (attrId != null) {
               // The value is a theme attribute, so it is first resolved against the view's
               // context to a resource id.
               view.setImageResource(ThemeAttributeResolver.resolveThemeResourceId(attrId, view.getContext()));
            }
            break;
         }
         default:
            throw new IllegalArgumentException("not support url type yet!");
      }
   }
}
