/*
 * Search listener that holds a MixShopSearchBizVM; only onFailed has a body, and the count, data,
 * extra, item and type callbacks all return without acting on their input.
 */
package app.ui;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopSearchBizVM;

import java.util.List;

public final class SkinBizListener implements SearchListener3 {
   public final MixShopSearchBizVM bizVM;

   public SkinBizListener(MixShopSearchBizVM bizVM) {
      this.bizVM = bizVM;
   }

   @Override
   public final void onCounts(int index, String key, Integer count, long first, long second, long third) {
   }

   @Override
   public final void onCountsUpdated(int index, String key, Integer count, long first, long second, long third) {
   }

   @Override
   public final void onData(int index, JsonObject data, boolean flag) {
   }

   @Override
   public final void onExtra(int index, JsonObject extra) {
   }

   /**
    * onFailed accepts a null error, because the ternary yields a null message instead of calling
    * getMessage on it.
    */
   @Override
   public final void onFailed(Throwable error) {
      // The message is built and released, nothing else is done with it.
      StringBuilderPool.release(StringBuilderPool.obtain().append("Skin handling failed: ").append(error != null ? error.getMessage() : null));
   }

   @Override
   public final void onItems(JsonObject data, SearchResultState3 state, int index, boolean flag, long first, long second) {
   }

   @Override
   public final void onItemsLoaded(JsonObject data, SearchResultState3 state, int index, boolean flag) {
   }

   @Override
   public final void onTypes(int index, List<String> types) {
   }
}
