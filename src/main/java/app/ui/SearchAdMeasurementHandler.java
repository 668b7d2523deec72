/*
 * A measurement handler for general search ads that mirrors the standard handler but uses
 * GeneralSearchMeasId keys and GeneralMeasurementCache. It first requires a draw-ad candidate,
 * then applies search-specific exclusions, and stores the verdict on the raw ad under its own
 * scope key, separate from the standard one. findMeasurementKey returns a key only for a
 * measurable item that register has already stored.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.di.MeasurementDependencyModules;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class SearchAdMeasurementHandler implements MeasurementHandler {
   public static final int defaultVersion = 0;

   /**
    * An item missing its aid or creative id gets no key and is not registered.
    */
   public final void register(Object item) {
      Aweme aweme = (Aweme)item;
      MeasurementKey key = createMeasurementKey(aweme);
      if (key != null) {
         MeasurementDependencyModules.INSTANCE.getClass();
         AppEnvironment.get().isDebug();
         // An item whose key equals one already stored replaces the earlier item.
         GeneralMeasurementCache.awemeByKey.put(key, aweme);
      }

   }

   /**
    * Gives the same verdict as isSearchMeasurable, including any result already stored on the ad.
    */
   public final boolean isMeasurable(Object item) {
      boolean measurable = isSearchMeasurable((Aweme)item);
      MeasurementDependencyModules.INSTANCE.getClass();
      AppEnvironment.get().isDebug();
      return measurable;
   }

   public static final boolean isSearchMeasurable(Aweme aweme) {
      // Candidacy comes from DrawAdChecker, so with deferredFlagTwo on even non-traffic draw ads
      // can pass this step.
      boolean candidate = DrawAdChecker.isDrawAdCandidate(aweme);
      boolean measurable = false;
      if (!candidate) {
         return false;
      }

      // Without a raw ad there is nowhere to store the verdict, and the item is treated as not
      // measurable.
      AwemeRawAd rawAd = AdDataUtil.getRawAd(aweme);
      if (rawAd == null) {
         return false;
      }

      // The verdict is cached on the ad under a scoped key
      String scopeKey = ScopeUtil.scopedKey(rawAd, "general_search_measurable_scope");
      Object cached = rawAd.getReusableExtraParam(scopeKey);
      // A Boolean stored earlier is reused, whether it is true or false.
      if (cached instanceof Boolean) {
         return (Boolean)cached;
      }

      // On top of the candidate test, the item must not be a precise or excluded search ad, must
      // be aweme type 0, and must pass the same style, roll, exclusion, format and source checks.
      // Pseudo ads are refused while deferredFlagOne is off.
      if (DrawAdChecker.isDrawAdCandidate(aweme) && !AwemeExtKt.isSearchPreciseAd(aweme) && !AdUtils.isSearchExcludedAd(aweme)
            && aweme.getAwemeType() == 0 && !AdUtils2.isUnmeasurableStyle(aweme)
            && ((Boolean)AppMeasurementSettings.deferredFlagOne.getValue() || !AdUtils2.isPseudoAdAweme(aweme))
            && !AdRollTypeUtils.isRollType(aweme) && !AdExclusionChecker.isExcluded(aweme) && !AdUtils2.isUnmeasurableFormat(aweme)
            && !AdUtils2.isUnmeasurableSource(aweme)) {
         measurable = true;
      }

      // Both outcomes are stored under the search scope key read above.
      rawAd.addReusableExtraParam(scopeKey, measurable);
      return measurable;
   }

   @Override
   public final MeasurementKey findKeyForEvent(Object item, String event) {
      return null;
   }

   @Override
   public final MeasurementKey findMeasurementKey(Object item) {
      return findRegisteredKey((Aweme)item);
   }

   /**
    * Returns a key only when the item is non-null and measurable, its key can be built, and that
    * key already maps to an item in GeneralMeasurementCache.
    */
   public final MeasurementKey findRegisteredKey(Aweme aweme) {
      if (aweme == null) {
         return null;
      } else if (!isSearchMeasurable(aweme)) {
         return null;
      } else {
         MeasurementKey key = createMeasurementKey(aweme);
         if (key == null) {
            return null;
         } else if (GeneralMeasurementCache.awemeByKey.get(key) != null) {
            return key;
         } else {
            return null;
         }
      }
   }

   /**
    * Returns null when the aid or the creative id is missing. A missing unique id or fetch source
    * becomes the empty string instead.
    */
   public static final MeasurementKey createMeasurementKey(Aweme aweme) {
      String aid = aweme.getAid();
      String uniqueId = null;
      if (aid == null) {
         return null;
      }

      String creativeId = AdDataUtil.getCreativeId(aweme);
      if (creativeId == null) {
         return null;
      }

      AwemeRawAd rawAd = AdDataUtil.getRawAd(aweme);
      if (rawAd != null) {
         uniqueId = rawAd.getUniqueId();
      }

      String fetchFrom = "";
      if (uniqueId == null) {
         uniqueId = "";
      }

      AwemeRawAd fetchAd = AdDataUtil.getRawAd(aweme);
      if (fetchAd != null) {
         String adFetchFrom = fetchAd.getFetchFrom();
         if (adFetchFrom != null) {
            fetchFrom = adFetchFrom;
         }
      }

      MeasurementKey key = new GeneralSearchMeasId(aid, creativeId, uniqueId);
      key.fetchFrom = fetchFrom;
      Video video = aweme.getVideo();
      // -1 marks an item with no video, which matches the MeasurementKey default.
      key.videoLength = video != null ? video.getVideoLength() : -1L;
      return key;
   }
}
