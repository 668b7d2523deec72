/*
 * Event that carries a type, a map of string parameters and the business name; the type also
 * serves as the event name.
 */
package app.ui;

import java.util.Map;

public class SlashCommonActionEvent extends SlashActionEvent {
   public final Map<String, String> params;
   public final String type;

   @Override
   public final String getEventName() {
      // A null type gives an empty event name.
      String name = this.type;
      if (name == null) {
         name = "";
      }

      return name;
   }

   @Override
   public final String toString() {
      // The text lists params, type and bizName in that order.
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
            .append("SlashCommonActionEvent(params=")
            .append(this.params)
            .append(", type=")
            .append(this.type)
            .append(", bizName=")
            .append(this.bizName)
            .append(')'));
   }

   /**
    * bizName goes to the base class, and the map is stored as given, without a copy.
    */
   public SlashCommonActionEvent(Map<String, String> params, String type, String bizName) {
      super(bizName);
      this.params = params;
      this.type = type;
   }
}
