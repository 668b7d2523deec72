/*
 * Caches two values in the static initializer: whether the lazy search-history config has enable
 * equal to 1, and its request keys list. A default config model is kept alongside.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.EcSearchMiddleHistoryRequestConfigModel;

import java.util.List;

public final class SearchHistoryExpHolder {

   public static final EcSearchMiddleHistoryRequestConfigModel searchHistoryConfig = new EcSearchMiddleHistoryRequestConfigModel(0, null, 3, null);
   public static final LazyValue configLazy = LazyFactory.lazy(ArrayLookup.get(28));
   public static final boolean enabled;
   public static final List<String> requestKeys;


   static {
      boolean isEnabled;
      // configLazy is declared above this block, so it is initialized before being read. Only
      // enable == 1 counts as enabled; any other value leaves enabled false.
      if(((EcSearchMiddleHistoryRequestConfigModel)configLazy.getValue()).enable == 1) {
         isEnabled = true;
      } else {
         isEnabled = false;
      }

      enabled = isEnabled;
      requestKeys = ((EcSearchMiddleHistoryRequestConfigModel)configLazy.getValue()).requestKeys;
   }
}
