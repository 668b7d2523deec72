/*
 * Zero-argument function that resolves the string resource id held in AppContextHolder through its
 * context. It returns an empty string when the id is null or the lookup fails.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class StringResourceProvider extends LambdaBase
    implements Function0 {
  @Override
  public final Object invoke() {
    Integer stringResId = AppContextHolder.stringResId;
    if (stringResId == null)
      return "";
    int id = stringResId.intValue();
    String s = "";
    // Any throwable, including the one raised when no context is held, is swallowed and leaves s
    // empty.
    try {
      Context localContext = AppContextHolder.context;
      Context r = localContext != null ? localContext : null;
      s = r.getString(id);
    } catch (Throwable localThrowable1) {
    }
    return s != null ? s : "";
  }

  public StringResourceProvider() {
    super(0);
  }
}
