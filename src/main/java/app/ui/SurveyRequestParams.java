/*
 * Groups an event group with an optional parameter map, and extras is always null.
 */
package app.ui;

import java.util.Map;

public final class SurveyRequestParams {
   public final EventGroup eventGroup;
   public final Map<String, String> extras;
   public final Map<String, String> params;

   public SurveyRequestParams() {
      throw null;
   }

   public SurveyRequestParams(EventGroup eventGroup, Map<String, String> params, int defaultMask) {
      // bit 4 of the default-argument mask leaves params unset
      Map<String, String> givenParams = (defaultMask & 4) != 0 ? null : params;
      this.eventGroup = eventGroup;
      this.extras = null;
      this.params = givenParams;
   }
}
