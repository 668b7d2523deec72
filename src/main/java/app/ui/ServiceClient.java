/*
 * Binds lazily to a service in the app's own package and hands its converted interface to callers
 * once it is available. whenConnected resolves and binds on first use, keeps the ClientConnection,
 * and registers each caller's block as a one-shot observer on that connection's LiveData. When no
 * service resolves or binding fails, the block gets null and the next call tries to bind again.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.cut_ui.AbsServiceClient$1;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ServiceClient<INTERFACE> {
   public final Context context;
   public final String action;
   public final ComponentName componentName;
   public final BinderConverter<INTERFACE> converter;
   public ClientConnection<INTERFACE> connection;

   public ServiceClient(Context context, ComponentName componentName) {
      BinderConverter defaultConverter = DefaultBinderConverter.INSTANCE;
      this.context = context;
      this.action = "com.ss.android.ugc.cut_ui.image.LOADER";
      this.componentName = componentName;
      this.converter = defaultConverter;
      // A lifecycle observer is attached only when the context is a LifecycleOwner.
      if (context instanceof LifecycleOwner) {
         ((LifecycleOwner) this.context).getLifecycle().addObserver(new AbsServiceClient$1((ServiceClient<Object>) this));
      }
   }

   public final void whenConnected(Function1<? super INTERFACE, Unit> block) {
      if (this.connection == null) {
         Intent intent = new Intent(this.action);
         intent.setComponent(this.componentName);
         // Limiting the intent to the app's own package keeps resolution inside this app.
         intent.setPackage(this.context.getPackageName());
         PackageManager manager = this.context.getPackageManager();
         List infoList = manager.queryIntentServices(intent, 0);
         ClientConnection newConnection;
         if (infoList.size() > 0) {
            // The first resolved service replaces the component set above with its package and
            // class name.
            intent.setComponent(new ComponentName(((ResolveInfo) ListProtector.get(infoList, 0)).serviceInfo.packageName, ((ResolveInfo) ListProtector.get(infoList, 0)).serviceInfo.name));
            Objects.toString(intent.getComponent());
            newConnection = new ClientConnection(new MutableLiveData(), this.converter);
            // Flag 1 is BIND_AUTO_CREATE; a false result drops the connection, so it stays null.
            if (!TextUtils6.bindService(this.context, intent, newConnection, 1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3ssaFgmb6SJYYz92SDNGWi3WmEKPSRd", null))) {
               newConnection = null;
            }
         } else {
            newConnection = null;
         }

         this.connection = newConnection;
      }

      ClientConnection<INTERFACE> current = this.connection;
      if (current != null) {
         // observeForever delivers the current value at once if one has been set, otherwise the
         // block waits for onServiceConnected; the observer clears its callback after the first
         // value, so a later disconnect's null does not reach the block.
         current.liveData.observeForever(new OneShotObserver(block));
      } else if (block != null) {
         block.invoke(null);
      }
   }
}
