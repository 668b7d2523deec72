/*
 * Returns the shared data store from ServiceImpl.holder, building it once with the application
 * context on first use.
 */
package app.ui;

import android.content.Context;

public final class StoreProvider {
  public static final AppsFlyerDataStore get(Context context) {
    LazySingleton holder = ServiceImpl.holder;
    Context appContext = ViewUtils5.toApplicationContext(context);
    Object instance = holder.instance;
    // double-checked lazy creation; the factory is dropped once used
    if (instance == null) {
      // The second read under the lock stops two racing threads from each building an instance.
      synchronized (holder) {
        instance = holder.instance;
        if (instance == null) {
          instance = holder.factory.invoke(appContext);
          holder.instance = instance;
          holder.factory = null;
        }
      }
    }
    return (AppsFlyerDataStore) instance;
  }
}
