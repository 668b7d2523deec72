/*
 * Typed accessors over a SwipeUpConfigStrategy for one scene, created lazily on first use. Each
 * getter reads a raw string by key and returns the caller's default when the value is null or when
 * anything throws, including strategy creation. getBoolean uses Boolean.parseBoolean, so any value
 * other than "true" (ignoring case) yields false.
 */
package app.ui;

import java.util.List;

import kotlin.text.a0;

public abstract class StrategyConfigBase {
   public final DeferredValue2 lazyStore;

   public StrategyConfigBase(StrategyScene scene, boolean flag) {
      // The strategy is built on the first getter call, not when this object is constructed.
      this.lazyStore = LazyFactory2.lazy(() -> new SwipeUpConfigStrategy(scene, flag));
   }

   public final boolean getBoolean(String key, boolean defaultValue) {
      try {
         String value = ((SwipeUpConfigStrategy) this.lazyStore.getValue()).getResultValue(key);
         if (value != null) {
            defaultValue = Boolean.parseBoolean(value);
         }
      } catch (Throwable ignored) {
      }
      return defaultValue;
   }

   public final String getString(String key, String defaultValue) {
      try {
         String value = ((SwipeUpConfigStrategy) this.lazyStore.getValue()).getResultValue(key);
         if (value != null) {
            // Values containing "@starling@" are treated as errors only when the debug logger is
            // enabled; otherwise they are returned as is.
            if (a0.LJJIL(value, "@starling@", 0, false, 6) != -1) {
               String message = StringBuilderUtils.build(StringBuilderUtils.obtain().append("NU Strategy getString error, key :").append(key)
                       .append(", value: ").append(value));
               // The exception is caught below, so the default value is returned instead.
               if (DebugLogger7.isEnabled()) {
                  throw new RuntimeException(message);
               }
            }
            return value;
         }
      } catch (Throwable ignored) {
      }
      return defaultValue;
   }

   public final List<String> getList(String key, DefaultValueList defaultList) {
      try {
         String value = ((SwipeUpConfigStrategy) this.lazyStore.getValue()).getResultValue(key);
         if (value != null && !a0.LJJJ(value)) {
            List parts = a0.LJJLI(value, new String[]{"@!^!@"}, 0, 6);
            // A null result falls through to the default list.
            if (parts != null) {
               return parts;
            }
         }
      } catch (Throwable ignored) {
      }
      return defaultList;
   }
}
