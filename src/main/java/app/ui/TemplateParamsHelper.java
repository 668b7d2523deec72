/*
 * Adds template-related fields from a short-video context to event params.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.TemplateData;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class TemplateParamsHelper {
   public static final EventParams4 addTemplateParams(EventParams4 params, ShortVideoContext context) {
      // A null context returns the params untouched.
      if (context == null) {
         return params;
      } else {
         TemplateData templateData = context.creativeModel.templateData;
         String ttTemplateType = templateData.getTtTemplateType();
         if (ttTemplateType != null) {
            // tt_template_type is added only when it is non-null and non-empty; mv_id and
            // ai_template_func_list are added whatever their values.
            if (ttTemplateType.length() > 0) {
               params.putString("tt_template_type", ttTemplateType);
            }
         }

         params.putString("mv_id", templateData.getMvId());
         params.putString("ai_template_func_list", context.creativeModel.pugcTemplateData.aiTemplateFuncList);
         // Returns the same params object that was passed in, so calls can be chained.
         return params;
      }
   }
}
