/*
 * Decides whether the new photo canvas is used.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class ShootModelChecker {
   public static final int defaultValue = 0;

   public static boolean shouldUseNewCanvas(VideoPublishEditModel editModel) {
      boolean advancedEdit = editModel.getEditorProModel().isAdvancedEdit();
      boolean result = true;
      if (advancedEdit) {
         return true;
      } else {
         // Outside advanced editing, the result is true only when the setting equals 1 and the
         // test gate is enabled.
         if (SettingsProvider.getPrimaryProvider().getInt(31744, 0, "studio_editor_pro_enable_new_photo_canvas", true) != 1 || !AbTestGate4.isEnabled()) {
            result = false;
         }

         return result;
      }
   }
}
