/*
 * Builds a new coroutine context on each call from the main dispatcher, a fresh job and the
 * scopeHolder element, then wraps it with CoroutineContext23.create. Because plus lets later
 * elements replace earlier ones with the same key, the scopeHolder element wins.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class SystemNoticeContextFactory extends Lambda implements Function0 {
  public SystemNoticeContextFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    CoroutineContext context = CoroutineDispatchers.main.plus(Jobs.newJob());
    return CoroutineContext23.create(context.plus((CoroutineContext) GroupMemberAddedListener.scopeHolder.getValue()));
   }
}
