/*
 * Sends initial search data into a repository through each instance in DispatchRegistry.instances,
 * and builds a default ImmutableSearchData when none is given. Problems are reported to
 * SearchExceptionReporter rather than thrown: once when the registry is not yet initialized, and
 * once when any dispatch throws.
 */
package app.ui;

import java.util.Iterator;

import kotlin.Unit;

public final class SearchSignalRepositoryInitializer {
   public static void init(ActionItem repository, ImmutableSearchData data) {
      // This only reports and does not return, so the loop still runs over whatever instances
      // exist.
      if (!DispatchRegistry.initialized) {
         SearchExceptionReporter.report(LogCategory.COMMON, LogModule.SEARCH_CONTEXT, (Throwable)(new IllegalStateException()), "SearchSignalRepositoryInit", MapUtilsKt.emptyMap(), MapUtilsKt.emptyMap(), "search");
      }

      // Outcome is kept in result form so a failure can be reported after the loop
      Object result;
      try {
         Iterator iterator = DispatchRegistry.instances.iterator();

         while(iterator.hasNext()) {
            DispatchRegistry registry = (DispatchRegistry)iterator.next();
            ImmutableSearchData searchData = data;
            // The default is rebuilt inside the loop, so each registry receives its own object.
            if (data == null) {
               searchData = new ImmutableSearchData(new SearchCommonModel("discovery", null, true, true, "", "", 0, 0, false, "", "", ""), new SearchInputModel(null, null, null), new SearchVideoModel(null, null, Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false), Boolean.valueOf(false)), new SearchEventModel(null, "", Boolean.valueOf(false), ""), new SearchSessionModel(Long.valueOf(0L)), new SearchEcommerceModel(new DeepLinkEcParams(null, null, null, null, null), false, "", false, false, "", "", "", "", "", "", "", null, "", null, "", null, null, false, null, null, false, null, "", null), new SearchTrackData("", null, null, null, null, null));
            }

            registry.dispatch(repository, searchData);
         }

         result = Unit.INSTANCE;
         ResultCompat.constructor_impl(result);
      } catch (Throwable throwable) {
         // Any throwable ends the loop, so later registries get no dispatch.
         result = new ResultFailure(throwable);
         ResultCompat.constructor_impl(result);
      }

      if (ResultCompat.exceptionOrNull_impl(result) != null) {
         // The report carries a new IllegalStateException; the caught throwable is not passed on.
         SearchExceptionReporter.report(LogCategory.COMMON, LogModule.SEARCH_CONTEXT, (Throwable)(new IllegalStateException()), "SearchSignalRepositoryInitDispatchAction", MapUtilsKt.emptyMap(), MapUtilsKt.emptyMap(), "search");
      }
   }
}
