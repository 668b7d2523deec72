/*
 * Handles the "takoRefresh" template action. It reads nodeId from the params and formats it
 * through the action context; an absent or non-String nodeId, or a null formatting result, yields
 * an empty string. It then posts a runnable carrying the context and that text to the main thread.
 */
package app.ui;

import Y.ARunnableS22S1100000_19;

import java.util.Map;

public final class TakoRefreshAction implements ActionHandler6 {
   @Override
   public String getName() {
      return "takoRefresh";
   }

   @Override
   public void handle(Map<String, ? extends Object> params, ActionContext2 actionContext, Map<String, ? extends Object> extras, ActionCallback3 callback) {
      Object nodeId;
      if (params != null) {
         nodeId = params.get("nodeId");
      } else {
         nodeId = null;
      }

      String text;
      if (!(nodeId instanceof String) || (text = actionContext.formatText((String)nodeId)) == null) {
         text = "";
      }

      MainThreadRunner.runOnMainThread(new ARunnableS22S1100000_19(actionContext, text, 9));
   }
}
