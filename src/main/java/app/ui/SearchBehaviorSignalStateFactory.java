/*
 * Each createState call builds a new SearchBehaviorSignalState from three nulls, the constant 7
 * and a null. INSTANCE is the shared factory.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.source.neo.model.SearchBehaviorSignalState;

public final class SearchBehaviorSignalStateFactory extends StateStore {
   public static final SearchBehaviorSignalStateFactory INSTANCE = new SearchBehaviorSignalStateFactory();

   @Override
   public final ParamsProvider createState() {
      return new SearchBehaviorSignalState(null, null, null, 7, null);
   }
}
