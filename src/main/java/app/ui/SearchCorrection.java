/*
 * Spelling-correction data parsed from a JSON element. Fields start as empty strings and the
 * LEVEL_NO level; each is replaced only when its key yields a non-null value, and a non-object
 * element keeps every default.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class SearchCorrection extends SearchResultBase {
   public String uncorrectedText;
   public String replaceText;
   public String correctKeyword;
   public int correctLevel;

   public SearchCorrection(JsonElement element) {
      this.uncorrectedText = "";
      this.replaceText = "";
      this.correctKeyword = "";
      this.correctLevel = CorrectionLevel.LEVEL_NO.getValue();
      if (element instanceof JsonObject) {
         JsonObject object = (JsonObject)element;
         String uncorrected = JsonHelper.getString(object, "uncorrected_text");
         if (uncorrected != null) {
            this.uncorrectedText = uncorrected;
         }

         String replace = JsonHelper.getString(object, "replace_text");
         if (replace != null) {
            this.replaceText = replace;
         }

         String keyword = JsonHelper.getString(object, "correct_keyword");
         if (keyword != null) {
            this.correctKeyword = keyword;
         }

         Long level = JsonHelper.getLong(object, "correct_level");
         if (level != null) {
            // The long is narrowed to int, so out-of-range values wrap: 4294967297 becomes 1.
            this.correctLevel = (int)level.longValue();
         }
      }

   }
}
