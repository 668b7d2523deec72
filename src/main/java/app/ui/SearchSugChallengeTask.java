/*
 * Queries challenge suggestions for a keyword and a source on call, checking the cancelled flag
 * both before and after the blocking request. If cancellation is seen at either check,
 * TaskCancelledException is thrown instead of returning the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.model.SearchSugChallengeList;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class SearchSugChallengeTask implements Callable<Object> {
   public boolean cancelled;
   public final DefaultItemConfig loader;
   public final String keyword;
   public final String source;
   public final Integer restrictionFlag;

   public SearchSugChallengeTask(DefaultItemConfig loader, Object[] params) {
      this.loader = loader;
      // params must hold the keyword at index 0 and the source at index 1, each a String or null.
      this.keyword = (String) params[0];
      this.source = (String) params[1];
      // The restriction flag is read once here, giving 1 when restricted and null otherwise, and
      // the same value is used on every call.
      this.restrictionFlag = ComplianceServiceProvider.getComplianceBusinessService().isRestricted() ? Integer.valueOf(1) : null;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
      TraceSection.begin("RequestTask@ed93.call");
      this.loader.mIsLoading = false;
      if(this.cancelled) {
         throw new TaskCancelledException();
      } else {
         String keyword = this.keyword;
         String source = this.source;
         Integer restrictionFlag = this.restrictionFlag;
         SearchSugChallengeList list = (SearchSugChallengeList) SearchApiHolder.searchApi.querySugChallenges(keyword, source, restrictionFlag).get();
         list.setKeyword(keyword);
         // A cancel that arrives during the request throws away its list, even though the keyword
         // has already been set on it.
         if(this.cancelled) {
            throw new TaskCancelledException();
         } else {
            TraceSection.end("RequestTask@ed93.call");
            return list;
         }
      }
   }
}
