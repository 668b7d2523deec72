/*
 * Lazy holder for the data store, built by StoreFactory3.INSTANCE.
 */
package app.ui;

import android.content.Context;

public final class StoreHolder2 extends LazyHolderBase<AppsFlyerDataStoreImpl, Context> {
  public StoreHolder2() {
    super(StoreFactory3.INSTANCE);
  }
}
