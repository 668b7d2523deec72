/*
 * Base for the survey bridge method: it fixes the registered name showSatisfactionSurveySheet with
 * a searchType parameter and a code result, reports private access and keeps a static metadata
 * map; the handling itself is supplied by subclasses such as SatisfactionSurveyMethod.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SatisfactionSurveySheetMethod extends BaseBridgeMethod6<SatisfactionSurveyParams, SatisfactionSurveyResult> {
   public static final Map<String, Object> ticketInfo;
   @BridgeMethod(
      name = "showSatisfactionSurveySheet",
      params = {"searchType"},
      results = {"code"}
   )
   public final String name;
   public final AccessLevel access;

   static {
      ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "23443"));
   }

   public SatisfactionSurveySheetMethod() {
      this.name = "showSatisfactionSurveySheet";
      this.access = AccessLevel.PRIVATE;
   }

   @Override
   public final AccessLevel getAccess() {
      return this.access;
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
