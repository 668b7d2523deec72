/*
 * Chooses a survey option background from two inputs: whether the option is checked and whether
 * the v2 full-screen survey UI adjustment is on. The four combinations map to four drawables.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveFullScreenSurveyUiAdjustment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SurveyBackgroundResolver {
   public static final int getBackgroundRes(boolean checked) {
      int res;
      if (checked) {
         if (LiveFullScreenSurveyUiAdjustment.v2()) {
            res = R.drawable.f_p;
         } else {
            res = R.drawable.f_o;
         }
      } else if (LiveFullScreenSurveyUiAdjustment.v2()) {
         res = R.drawable.f_q;
      } else {
         res = R.drawable.f_n;
      }

      return res;
   }
}
