/*
 * Folds a SearchSignalUpdate into the current GroupInfoModel. The keyword always comes from the
 * update, the four flags stay as they were, and the session id follows the check below.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SearchSignalReducer extends LambdaBase implements Function2 {
   public SearchSignalReducer() {
      super(2);
   }

   @Override
   public final Object invoke(Object state, Object action) {
      GroupInfoModel current = (GroupInfoModel)state;
      SearchSignalUpdate update = (SearchSignalUpdate)action;
      String keyword = update.keyword;
      // For example, if the current session is "s1", an update of "" keeps "s1" and an update of
      // "s2" gives "s2". A null session id throws at length().
      String sessionId = update.sessionId;
      String sessionId2;
      // An empty session id keeps the current one
      if (sessionId.length() <= 0) {
         sessionId2 = current.sessionId;
      } else {
         sessionId2 = sessionId;
      }

      return new GroupInfoModel(keyword, current.hasHistory, current.isCached, current.isNew, sessionId2, current.isLocal);
   }
}
