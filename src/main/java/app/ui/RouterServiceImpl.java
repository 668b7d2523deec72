/*
 * Supplies the router interceptors for three entry points: opening video editing, opening text
 * editing and starting template creation. Each method returns a newly created interceptor, so no
 * instance is shared between callers.
 */
package app.ui;

import com.bytedance.router.interceptor.IInterceptor;
import com.ss.android.ugc.aweme.external.router.OpenTextEditInterceptor;
import com.ss.android.ugc.aweme.external.router.OpenVideoEditInterceptor;
import com.ss.android.ugc.aweme.external.router.StartCreateTemplateInterceptor;
import com.ss.android.ugc.aweme.services.external.IRouterService;

public final class RouterServiceImpl implements IRouterService {
   @Override
   public final IInterceptor openEditPageRouter() {
      return new OpenVideoEditInterceptor();
   }

   @Override
   public final IInterceptor openTextEditRouter() {
      return new OpenTextEditInterceptor();
   }

   @Override
   public final IInterceptor startCreateTemplateRouter() {
      return new StartCreateTemplateInterceptor();
   }
}
