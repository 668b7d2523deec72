/*
 * Story celebration cell in the inbox skylight. onBind parses the cell's celebration data and
 * keeps it, and getParams turns it into string parameters. A click opens the first action's link
 * and starts CelebrationClickContinuation on the io dispatcher. onBind must run before getParams
 * adds anything, since the celebration type starts at 0.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightActionData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.TemplateData;
import com.ss.android.ugc.aweme.story.celebration.StoryCelebrationInboxParam;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StoryCelebrationCard implements StoryCelebrationCellInterception {
   public String uniqueId;
   public StoryCelebrationInboxParam celebrationParam;
   public int celebrationType;
   /**
    * The same map is returned by every getParams call, and entries are only ever added, so values
    * from an earlier bind stay until overwritten.
    */
   public final Map<String, String> params = new LinkedHashMap<>();

   @Override
   public final Map<String, String> getParams() {
      int type = this.celebrationType;
      // A type of 0, the value when nothing was bound or the parsed type was null, leaves the map
      // unchanged. Example: type 2 with a null coverType puts story_theme from
      // Companion.integerToString(2) and sets cover_type to "-1".
      if (type != 0) {
         String theme = Companion.integerToString(type);
         this.params.put("story_theme", theme);
         Map<String, String> map = this.params;
         StoryCelebrationInboxParam param = this.celebrationParam;
         Integer coverType;
         int coverValue;
         if (param != null && (coverType = param.coverType) != null) {
            coverValue = coverType;
         } else {
            coverValue = -1;
         }

         map.put("cover_type", String.valueOf(coverValue));
      }

      return this.params;
   }

   @Override
   public final void onAttach(SkylightTemplateBindData data) {
   }

   @Override
   public final void onDetach(SkylightTemplateBindData data) {
   }

   @Override
   public final void onBind(SkylightTemplateBindData data, View view) {
      SkylightData postData = data.skylightData;
      // With no skylight data, or data that does not parse, the fields keep their previous values.
      if (postData != null) {
         StoryCelebrationInboxParam param = StoryCelebrationParser.parseCelebrationParam(postData);
         if (param != null) {
            this.celebrationParam = param;
            this.uniqueId = param.uniqueId;
            Integer type = param.celebrationType;
            this.celebrationType = type != null ? type.intValue() : 0;
         }
      }

   }

   @Override
   public final boolean shouldIntercept(SkylightTemplateClickData clickData) {
      TemplateData templateData = clickData.data.getTemplateData();
      if (templateData != null) {
         List<SkylightActionData> actionList = templateData.getActionData();
         if (actionList != null) {
            SkylightActionData action = ListProtector.get(actionList, 0);
            if (action != null) {
               String schemaUrl = action.getSchemaUrl();
               if (schemaUrl != null) {
                  SmartRouter.buildRoute(clickData.view.getContext(), schemaUrl).open();
               }
            }
         }
      }

      // Launched whether or not a link was opened, and returning true always reports the click as
      // intercepted.
      CoroutineLauncher.launch(CoroutineScopeFactory.create(CoroutineDispatchers.io), null, null, new CelebrationClickContinuation(this, clickData, null), 3);
      return true;
   }
}
