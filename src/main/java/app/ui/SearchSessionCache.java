/*
 * Keeps process-wide session values in static fields. It also resolves an end-to-end search
 * session id by falling back from a passed value to a page parameter, then to the cached value,
 * then to a new random value. The save and resolve methods take a bit mask whose flags override
 * their other arguments before any work starts.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

public final class SearchSessionCache {
   public static final SearchSessionCache INSTANCE = new SearchSessionCache();
   public static String cachedSessionIdA;
   public static String cachedSessionIdB;
   public static Long cachedEndToEndSession;

   public static void clearCachedSessionIdB() {
      cachedSessionIdB = null;
   }

   public static void clearCachedEndToEndSession() {
      cachedEndToEndSession = null;
   }

   // Mask bit 2 sets the upload flag, bit 4 drops the page finder
   public static void saveEndToEndSession(SearchSessionCache cache, Long enter, PageFinder finder, int mask) {
      boolean upload = (mask & 2) != 0;
      if ((mask & 4) != 0) {
         finder = null;
      }

      // A null session writes nothing, so any earlier stored param stays; otherwise the value is
      // stored as a decimal string, for example 42 as "42".
      if (enter != null) {
         long it = enter;
         PageConfigHolder.getEcomSearchService().setParamByName(finder, "end_to_end_search_session_id", String.valueOf(it), upload);
      }

   }

   public static void clearCachedSessionIdA() {
      cachedSessionIdA = null;
   }

   // Mask bit 1 ignores the passed id, bit 2 enables the page param lookup, bit 4 disables generating a new id
   public static Long resolveEndToEndSession(SearchSessionCache cache, Long passed, boolean generateIfMissing, int mask) {
      if ((mask & 1) != 0) {
         passed = null;
      }

      boolean checkParams = (mask & 2) != 0;
      if ((mask & 4) != 0) {
         generateIfMissing = false;
      }

      Long result = passed;
      // Each fallback runs only while the current candidate fails LikesVisibility.isValid. When
      // every step fails and generating is off, the last candidate comes back as is: with mask 0,
      // an invalid passed value is returned unchanged.
      if (!LikesVisibility.isValid(result)) {
         if (checkParams) {
            String param = PageConfigHolder.getEcomSearchService().getParamByName("end_to_end_search_session_id");
            result = param != null ? LongParser.parseLongOrNull(param) : null;
         }

         if (!LikesVisibility.isValid(result)) {
            if (LikesVisibility.isValid(cachedEndToEndSession)) {
               result = cachedEndToEndSession;
            } else if (generateIfMissing) {
               // Returned directly and never stored in cachedEndToEndSession, so separate calls
               // that reach this line do not share the value.
               return RandomLongs.nextLargeLong();
            }
         }
      }

      return result;
   }
}
