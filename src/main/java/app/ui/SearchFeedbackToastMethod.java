/*
 * Abstract base for the feedback toast bridge method, registered as showSearchFeedbackToast with
 * type, content and duration parameters and a code result, typed to SearchFeedbackToastParams and
 * PanelStatusResultModel, with private access and a static metadata map.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SearchFeedbackToastMethod extends BaseBridgeMethod6<SearchFeedbackToastParams, PanelStatusResultModel> {
   public static final Map<String, Object> ticketInfo;
   @BridgeMethod(
      name = "showSearchFeedbackToast",
      params = {"type", "content", "duration"},
      results = {"code"}
   )
   public final String name;
   public final AccessLevel access;

   static {
      ticketInfo = MapsKt.mapOf(new Pair<>("TicketID", "23679"));
   }

   public SearchFeedbackToastMethod() {
      this.name = "showSearchFeedbackToast";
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
