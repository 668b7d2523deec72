/*
 * Singleton two-argument function that builds an image view from a Context and a List, using
 * layout params from LayoutFactory3.createParams with the width overridden and a fixed resource
 * id.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TakoImageViewFactory extends CallableReferenceImpl implements Function2 {
   public static final TakoImageViewFactory INSTANCE = new TakoImageViewFactory();

   public TakoImageViewFactory() {
      super(2, LayoutFactory3.class, "getTakoImageView", "getTakoImageView(Landroid/content/Context;Ljava/util/List;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;)Landroid/view/View;", 1);
   }

   @Override
   public final Object invoke(Object context, Object values) {
      Context ctx = (Context) context;
      FrameLayout.LayoutParams params = LayoutFactory3.createParams((List) values);
      // -2 is FrameLayout.LayoutParams.WRAP_CONTENT, so whatever width createParams produced is
      // replaced while the other fields it set are kept; this must happen before createView
      // receives the params.
      params.width = -2;
      return LayoutFactory3.createView(ctx, com.ss.android.ugc.tiktok.lite.R.id.eh0, params);
   }
}
