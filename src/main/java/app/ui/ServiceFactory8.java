/*
 * Function object with one shared INSTANCE that builds a ServiceImpl from the Context it receives;
 * the base call records it as a one-argument constructor reference.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ServiceFactory8 extends FunctionReferenceBase implements Function1 {
  public static final ServiceFactory8 INSTANCE = new ServiceFactory8();

  public ServiceFactory8() {
    super(1, ServiceImpl.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
  }

  @Override
  public final Object invoke(Object context) {
    return new ServiceImpl((Context) context);
  }
}
