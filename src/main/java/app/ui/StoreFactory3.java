/*
 * Function object with one shared INSTANCE that builds the data store implementation from a
 * Context; the base call records it as a one-argument constructor reference.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class StoreFactory3 extends FunctionReferenceBase implements Function1 {
  public static final StoreFactory3 INSTANCE = new StoreFactory3();

  public StoreFactory3() {
    super(1, AppsFlyerDataStoreImpl.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
  }

  @Override
  public final Object invoke(Object context) {
    return new AppsFlyerDataStoreImpl((Context) context);
  }
}
