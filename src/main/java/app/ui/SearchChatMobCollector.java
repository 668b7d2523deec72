/*
 * Writes search context captured at construction onto a TakoBehaviorCollectData. It sets the enter
 * search id and a chat analytics map of six search fields. It runs as a one-argument callback that
 * returns Unit, and each call builds a new map from the same six fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.router.model.TakoBehaviorCollectData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchChatMobCollector extends LambdaBase implements Function1 {
   public final String enterSearchId;
   public final String searchType;
   public final String query;
   public final String tokenType;
   public final String universalRank;
   public final String abaseId;
   
   public SearchChatMobCollector(String enterSearchId, String searchType, String query, String tokenType, String universalRank, String abaseId) {
      super(1);
      this.enterSearchId = enterSearchId;
      this.searchType = searchType;
      this.query = query;
      this.tokenType = tokenType;
      this.universalRank = universalRank;
      this.abaseId = abaseId;
   }
   
   @Override
   public final Object invoke(Object o) {
      TakoBehaviorCollectData data = (TakoBehaviorCollectData)o;
      // The search id is set as given, possibly null, while its map entry below uses an empty
      // string instead.
      data.setEnterSearchId(this.enterSearchId);
      
      // Missing values are reported as empty strings
      Pair[] pairs = new Pair[]{new Pair("search_id", this.enterSearchId == null ? "" : this.enterSearchId), new Pair("search_type", this.searchType == null ? "" : this.searchType), new Pair("query", this.query == null ? "" : this.query), new Pair("token_type", this.tokenType == null ? "" : this.tokenType), new Pair("universal_rank", this.universalRank == null ? "" : this.universalRank), new Pair("abase_id", this.abaseId == null ? "" : this.abaseId)};
      data.setChatMobParams(MapUtilsKt.mapOfPairs(pairs));
      return Unit.INSTANCE;
   }
}
