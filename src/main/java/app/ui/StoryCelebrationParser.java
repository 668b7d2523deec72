/*
 * Decodes the JSON extra data of a skylight template into a StoryCelebrationInboxParam. It returns
 * null when the data, its template or the extra string is missing, or when the JSON cannot be
 * decoded.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;
import com.ss.android.ugc.aweme.story.celebration.StoryCelebrationInboxParam;

public final class StoryCelebrationParser {
   public static final int defaultType = 0;

   public static StoryCelebrationInboxParam parseCelebrationParam(SkylightData skylightData) {
      if (skylightData != null) {
         TemplateData templateData = skylightData.getTemplateData();
         if (templateData != null) {
            String extraData = templateData.getExtraData();
            if (extraData != null) {
               try {
                  // Only JsonDecodeException is caught; it leads to the null return below, just
                  // like a missing input.
                  return (StoryCelebrationInboxParam) GsonUtils.fromJson(StoryCelebrationInboxParam.class, extraData);
               } catch (JsonDecodeException e) {
                  StringBuilder builder = StringBuilderUtils.newBuilder().append("json parse error! ");
                  String message = e.getMessage();
                  String detail;
                  if (message != null) {
                     detail = message;
                  } else {
                     detail = String.valueOf(e.getErrorCode());
                  }

                  StringBuilderUtils.build(builder.append(detail));
               }
            }
         }
      }

      // Null is the only failure value, so callers cannot tell a missing field from bad JSON.
      return null;
   }
}
