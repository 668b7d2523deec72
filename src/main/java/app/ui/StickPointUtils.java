/*
 * Reads whether the stick point switch is on from NLE model extras.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;

public final class StickPointUtils {
   public static final boolean isStickPointOn(NLEModel model) {
      NLENode mainTrack = model.getMainTrack();
      if (mainTrack == null) {
         return false;
      } else {
         boolean enabled = false;
         // The main track's extra takes precedence. Only "true", in any letter case, parses as
         // true.
         if (mainTrack.hasExtra("ep_stick_point_switch")) {
            return Boolean.parseBoolean(mainTrack.getExtra("ep_stick_point_switch"));
         } else {
            boolean result = enabled;
            // Falls back to the model-level extra, and is false when neither extra exists or there
            // is no main track.
            if (model.hasExtra("stick_point_on_off_key")) {
               result = Boolean.parseBoolean(model.getExtra("stick_point_on_off_key"));
            }

            return result;
         }
      }
   }
}
