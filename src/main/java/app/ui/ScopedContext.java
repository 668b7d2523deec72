/*
 * Pairs an Android Context with a LifecycleCoroutineScope in one immutable holder, so both can be
 * passed together.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class ScopedContext {
  public final Context context;

  public final LifecycleCoroutineScope scope;

  public ScopedContext(final Context context, final
      LifecycleCoroutineScope scope) {
    this.context = context;
    this.scope = scope;
  }
}
