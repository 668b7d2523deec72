/*
 * Loads the security verify feature map from settings once at class initialization, falling back
 * to an empty default. getSettingsCopy gives each caller a new HashMap built from those entries.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class SecurityVerifyExpHolder {

   public static final Map<String, Object> defaultSettings = MapFactory.emptyMap();
   public static final Map<String, Object> settings;


   static {
      Map stored = (Map)SettingsManager.instance().getValueSafely(Map.class, defaultSettings, "ecom_security_verify_sdk_exp_feature_android", true);
      // A null lookup result is replaced by the empty default.
      settings = stored != null ? stored : defaultSettings;
   }

   public static HashMap getSettingsCopy() {
      HashMap copy = new HashMap();
      if(settings != null) {
         Iterator iterator = settings.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry entry = (Entry)iterator.next();
            // The copy is shallow: keys and values are shared with the stored map, but adding or
            // removing entries in the copy leaves settings unchanged.
            copy.put(entry.getKey(), entry.getValue());
         }
      }

      return copy;
   }
}
