/*
 * Singleton ISkylightOutBridge that forwards every call unchanged to an implementation obtained
 * from ServiceManager. The delegate is looked up once, when INSTANCE is built, and each method
 * returns exactly what the delegate returns.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.ISkylightOutBridge;

import java.util.Map;

public final class SkylightOutBridgeProxy implements ISkylightOutBridge {
   public static final SkylightOutBridgeProxy INSTANCE = new SkylightOutBridgeProxy();
   /**
    * Every method dereferences this field, so the service lookup must yield a non-null
    * implementation.
    */
   public final ISkylightOutBridge delegate = ServiceManager.get().getService(ISkylightOutBridge.class);

   @Override
   public Object getPayload() {
      return delegate.getPayload();
   }

   @Override
   public float[] transform(float[] values) {
      return delegate.transform(values);
   }

   @Override
   public ExploreItemList getExploreItemList(LifecycleOwner owner) {
      return delegate.getExploreItemList(owner);
   }

   @Override
   public BaseItemAnimator2 getItemAnimator() {
      return delegate.getItemAnimator();
   }

   @Override
   public Map getExtras() {
      return delegate.getExtras();
   }

   @Override
   public boolean isAttached() {
      return delegate.isAttached();
   }

   @Override
   public Object getRenderer() {
      return delegate.getRenderer();
   }
}
