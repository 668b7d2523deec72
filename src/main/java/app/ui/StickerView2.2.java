/*
 * Lottie view subclass that runs LottieViewInitializer on construction and on reset, runs
 * LottieViewCleaner after detaching from the window, and hands draw failures to BitmapCrashChecker
 * before rethrowing them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class StickerView2 extends LottieAnimationView {
   public static final int DEFAULT_VALUE = 0;

   public StickerView2(Context context, AttributeSet attrs) {
      // The two-argument constructor uses the theme attribute R.attr.x5 as its default style.
      this(context, attrs, R.attr.x5);
   }

   public StickerView2(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      LottieViewInitializer.init(this);
   }

   public final void resetAnimation(boolean cancel) {
      LottieViewInitializer.init(this);
      // With cancel false the current playback is left running, while listeners and the image
      // delegate are still reset.
      if (cancel) {
         this.cancelAnimation();
      }

      this.removeAllAnimatorListeners();
      // After reset every image asset request yields a null bitmap.
      this.setImageAssetDelegate(new NullImageAssetDelegate());
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      LottieViewCleaner.clean(this);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      try {
         super.onDraw(canvas);
      } catch (RuntimeException e) {
         BitmapCrashChecker.doCheck(e, this);
         throw e;
      }

   }
}
