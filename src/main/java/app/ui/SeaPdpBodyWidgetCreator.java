/*
 * A no-argument function that wraps the held widget in a KmpAdapter on API level 34 (Android 14)
 * and newer. It returns null on older versions, so callers must handle a null result.
 */
package app.ui;

import android.os.Build;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget;

import kotlin.jvm.functions.Function0;

public final class SeaPdpBodyWidgetCreator extends LambdaBase implements Function0 {
   public final SeaPdpBodyWidget widget;

   @Override
   public final Object invoke() {
      if (Build.VERSION.SDK_INT >= 34) {
         return new KmpAdapter(this.widget);
      }
      return null;
   }

   public SeaPdpBodyWidgetCreator(SeaPdpBodyWidget widget) {
      super(0);
      this.widget = widget;
   }
}
