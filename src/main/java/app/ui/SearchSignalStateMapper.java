/*
 * Ignores the current state and builds a GroupInfoModel from a SearchSignalSource. It passes
 * keyword, the three flags, sessionId and local in the constructor's order.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class SearchSignalStateMapper extends LambdaBase implements Function2 {
   public SearchSignalStateMapper() {
      super(2);
   }

   @Override
   public final Object invoke(Object state, Object action) {
      SearchSignalSource source = (SearchSignalSource)action;
      String keyword = source.keyword;
      String sessionId = source.sessionId;
      boolean hasHistory = source.hasHistory;
      boolean isCached = source.isCached;
      boolean isNew = source.isNew;
      boolean isLocal = source.local;
      return new GroupInfoModel(keyword, hasHistory, isCached, isNew, sessionId, isLocal);
   }
}
