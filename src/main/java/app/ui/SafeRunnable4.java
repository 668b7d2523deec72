/*
 * Runs a wrapped action as a Runnable, swallowing any Throwable that
 * ExceptionFilter.shouldSuppress accepts and rethrowing all others.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeRunnable4 implements Runnable {
  public final Function0<Unit> action;

  public SafeRunnable4(TimedInvoker action) {
    this.action = action;
  }

  @Override
  public final void run() {
    try {
      this.action.invoke();
    } catch (Throwable e) {
      if (!ExceptionFilter.shouldSuppress(e)) throw e;
    }
  }
}
