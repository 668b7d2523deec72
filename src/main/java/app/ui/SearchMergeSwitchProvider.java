/*
 * Returns the search merge switch, preferring a nonzero override stored in the search debug
 * repository.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchMergeSwitchProvider extends LambdaBase implements Function0 {

   public final Object invoke() {
      // read for its side effect of initializing SearchSwitches
      boolean searchEnabled = SearchSwitches.enabled;
      // A nonzero debug value is returned unchanged, even when it is below 3.
      int debugSwitch = SearchDebugSettings.debugRepo.getInt("search_debug_merge_main_switch", 0);
      int result = debugSwitch;
      // When there is no override, the method reads the remote setting and raises it to at least
      // 3; for example, 1 becomes 3 and 4 stays 4.
      if(debugSwitch == 0) {
         int setting = SettingsManager2.getPrimaryProvider().getIntSetting(31744, 3, 2, "saf_search_merge_all_in_one", true);
         result = setting;
         if(setting < 3) {
            result = 3;
         }
      }

      return Integer.valueOf(result);
   }

   public SearchMergeSwitchProvider() {
      super(0);
   }
}
