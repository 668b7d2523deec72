/*
 * Process-wide cache of subscription product data held in a static insertion-ordered map under
 * keys built from a string and a version number. putSubscriptionEntry creates or updates an entry;
 * getSubscriptionEntry returns it only when its type set matches the request;
 * removeSubscriptionEntry drops one type from an entry. resolveAccountCheck searches versions 0, 1
 * and 2 for a stored pre-check result and turns its status into a ComplaintReason, while
 * clearPreCheckResults wipes those results and the purchase info.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.PreCheckResult;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import webcast.api.sub.TemplateListData;

public final class SubscriptionCache {
   /**
    * putSubscriptionEntry adds types only when given one of these, and then adds both.
    */
   public static final List<SubscriptionType> defaultTypes = ListUtils.listOf(new SubscriptionType[]{SubscriptionType.PRIVILEGE_PAGE, SubscriptionType.NORMAL_SUBSCRIPTION});
   public static final SubscriptionCache INSTANCE = new SubscriptionCache();
   public static FieldMapPurchaseInfo purchaseInfo;
   /**
    * Entries are never removed by this class; only their type sets shrink.
    */
   public static final Map<String, ProductCacheData> cache = new LinkedHashMap<>();

   // version 为 0 时直接使用 key，否则拼接为 key_version
   public static final String buildKey(int version, String key) {
      String result;
      if (version == 0) {
         result = key;
      } else {
         // Example: key "abc", version 2 gives "abc_2"; version 0 gives "abc", and version -1
         // gives "abc_-1".
         result = StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.acquire().append(key).append('_').append(version));
      }

      return result;
   }

   /**
    * Nulls the pre-check result inside every entry's template data while keeping entries, product
    * details and type sets.
    */
   public static final void clearPreCheckResults() {
      purchaseInfo = null;
      Iterator iterator = cache.values().iterator();

      while (true) {
         Pair templateCache;
         // The do-while skips entries with no template cache pair; the method returns once the
         // iterator is exhausted.
         do {
            if (!iterator.hasNext()) {
               return;
            }

            templateCache = ((ProductCacheData) iterator.next()).templateCache;
         } while (templateCache == null);

         TemplateListData templateData = (TemplateListData) templateCache.getSecond();
         if (templateData != null) {
            templateData.preCheckResult = null;
         }
      }
   }

   /**
    * An unknown key is ignored; the entry stays in the map, so a later lookup with ANY still finds
    * it.
    */
   public final void removeSubscriptionEntry(String key, int version, SubscriptionType type) {
      String cacheKey = buildKey(version, key);
      Map<String, ProductCacheData> entries = cache;
      ProductCacheData entry = entries.get(cacheKey);
      if (entry != null) {
         entry.subscriptionTypes.remove(type);
      }

   }

   // 依次查找 version 0、1、2 的预检结果
   public final ComplaintReason resolveAccountCheck(String key, String productKey, boolean checkPageOffers) {
      ComplaintReason defaultReason = ComplaintReason.NOT_SPECIAL_SCENE;
      SubscriptionType anyType = SubscriptionType.ANY;
      PreCheckResult preCheckResult = null;
      // ANY bypasses the type filter, so any entry stored under this key and version counts.
      ProductCacheData firstEntry = this.getSubscriptionEntry(key, 0, anyType);
      if (firstEntry != null) {
         Pair firstCache = firstEntry.templateCache;
         if (firstCache != null) {
            TemplateListData firstData = (TemplateListData) firstCache.getSecond();
            if (firstData != null) {
               preCheckResult = firstData.preCheckResult;
            }
         }
      }

      if (preCheckResult == null) {
         // Version 1 is tried only when version 0 gave no result, whether its entry, template
         // cache or data was missing.
         ProductCacheData secondEntry = this.getSubscriptionEntry(key, 1, anyType);
         if (secondEntry != null) {
            Pair secondCache = secondEntry.templateCache;
            if (secondCache != null) {
               TemplateListData secondData = (TemplateListData) secondCache.getSecond();
               if (secondData != null) {
                  preCheckResult = secondData.preCheckResult;
               }
            }
         }
      }

      if (preCheckResult == null) {
         ProductCacheData thirdEntry = this.getSubscriptionEntry(key, 2, anyType);
         if (thirdEntry != null) {
            Pair thirdCache = thirdEntry.templateCache;
            if (thirdCache != null) {
               TemplateListData thirdData = (TemplateListData) thirdCache.getSecond();
               if (thirdData != null) {
                  preCheckResult = thirdData.preCheckResult;
               }
            }
         }
      }

      // Status 2 and status 1 each pick one of the incorrect-account reasons; another status, a
      // null status or no result keeps NOT_SPECIAL_SCENE.
      ComplaintReason reason = defaultReason;
      if (preCheckResult != null) {
         Integer status = preCheckResult.status;
         if (status != null) {
            if (status.intValue() == 2) {
               reason = ComplaintReason.INCORRECT_GP_ACCOUNT;
            } else if (status.intValue() == 1) {
               reason = ComplaintReason.INCORRECT_TIKTOK_OR_GP_ACCOUNT;
            }
         }
      }

      // When SubscriptionSceneUtils.isPlanChangePage accepts the reason and checkPageOffers is
      // set, the version-0 NORMAL_SUBSCRIPTION products for productKey decide whether page offers
      // override the reason.
      if (SubscriptionSceneUtils.isPlanChangePage(reason) && checkPageOffers) {
         ProductCacheData normalEntry = INSTANCE.getSubscriptionEntry(key, 0, SubscriptionType.NORMAL_SUBSCRIPTION);
         List products = null;
         if (normalEntry != null) {
            Map productDetails = normalEntry.productDetails;
            if (productDetails != null) {
               products = (List) productDetails.get(productKey);
            }
         }

         // A missing entry, map or list becomes an empty list rather than null.
         if (products == null) {
            products = new ArrayList<>();
         }

         if (SubscriptionPackageUtils.hasPageOffers(productKey, products)) {
            return defaultReason;
         }
      }

      return reason;
   }

   /**
    * UNKNOWN always misses; ANY matches any stored entry; other types must be in the entry's set.
    * Example: an entry put with PRIVILEGE_PAGE holds both default types, so a lookup with
    * NORMAL_SUBSCRIPTION finds it.
    */
   public final ProductCacheData getSubscriptionEntry(String key, int version, SubscriptionType type) {
      if (type == SubscriptionType.UNKNOWN) {
         return null;
      } else {
         String cacheKey = buildKey(version, key);
         Map<String, ProductCacheData> entries = cache;
         ProductCacheData entry = entries.get(cacheKey);
         if (entry == null) {
            return null;
         } else {
            boolean matches;
            if (type != SubscriptionType.ANY && !entry.subscriptionTypes.contains(type)) {
               matches = false;
            } else {
               matches = true;
            }

            final ProductCacheData result;
            if (matches) {
               result = entry;
            } else {
               result = null;
            }

            return result;
         }
      }
   }

   /**
    * Reuses an existing entry so its template cache and type set survive; the product details are
    * replaced, not merged.
    */
   public final void putSubscriptionEntry(String key, int version, SubscriptionType type,
         Map<String, ? extends List<SubscriptionProductDetailWithTemplateInfo>> productDetails) {
      String cacheKey = buildKey(version, key);
      Map<String, ProductCacheData> entries = cache;
      ProductCacheData existing = entries.get(cacheKey);
      ProductCacheData entry = existing;
      if (existing == null) {
         entry = new ProductCacheData(null);
      }

      entry.productDetails = productDetails;
      if (defaultTypes.contains(type)) {
         entry.subscriptionTypes.addAll(defaultTypes);
      }

      // For an existing entry this stores the same object again under the same key.
      entries.put(cacheKey, entry);
   }
}
