/*
 * Lifecycle hook on a KitLinkedNode whose overrides dispatch on the kind fixed at construction.
 * Each kind takes over only some callbacks, and every other callback falls back to the superclass.
 * Kind 1 passes the context to SparkContextHelper on context events, resume and start. Kind 6
 * binds the context to the entry view, and kind 7 makes that view fill its parent. Kinds 0, 4 and
 * 5 do work when a page becomes visible, and kind 5 also registers bridge classes on page start.
 * Kind 2 runs a devtool version check on render. Kind 3 replaces load-error, page-start and render
 * handling.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hybrid.common.autoservice.SparkAioDevtool;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.autoservice.ISparkInnerPIA;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.zenlafen.tasm.LynxView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

public class SparkLifecycleHook extends KitLinkedNode {
   /**
    * A kind is handled only by the callbacks whose switch names it; for any other callback it gets
    * the KitLinkedNode behaviour.
    */
   public final int kind;

   public SparkLifecycleHook(int kind) {
      this.kind = kind;
      super();
   }

   /**
    * The task argument is not stored; only the kind is kept.
    */
   public SparkLifecycleHook(IabWebviewPrewarmTask task, int kind) {
      this.kind = kind;
      super();
   }

   /**
    * The view and contexts are not stored; only the kind is kept.
    */
   public SparkLifecycleHook(SparkView sparkView, SparkContext context, LynxTemplateContext templateContext, int kind) {
      this.kind = kind;
      super();
      new AtomicBoolean(false);
   }

   /**
    * Kind 3's empty handlers replace the superclass's handlers, so its load-error and render
    * handling is skipped entirely.
    */
   public static final void onLoadError$0(SparkLifecycleHook hook, KitView kitView, String message) {
   }

   public static final void onPageStart$0(SparkLifecycleHook hook, KitView kitView, String url) {
      System.currentTimeMillis();
   }

   /**
    * For every registered provider, each class it yields for this kit view is registered on the
    * default bridge context. The bridge service is looked up again for each class. A missing
    * service or wrapper silently skips that class. PROVIDERS must be an ArrayList and each provide
    * result a List, or the casts throw.
    */
   public static final void onPageStart$1(SparkLifecycleHook hook, KitView kitView, String url) {
      Iterator providers = ((ArrayList) SparkContextRegistrar.PROVIDERS).iterator();

      while(providers.hasNext()) {
         Iterator classes = ((List) ((ListProvider)providers.next()).provide(kitView)).iterator();

         while(classes.hasNext()) {
            Class bridgeClass = (Class) classes.next();
            BridgeCallbacks2 callbacks = (BridgeCallbacks2)kitView.getHybridContext().getService(BridgeCallbacks2.class);
            if (callbacks != null) {
               BridgeContextWrapper wrapper = callbacks.getHostDefault();
               if (wrapper != null) {
                  BridgeContextWrapper.registerClass(wrapper, bridgeClass);
               }
            }
         }
      }

   }

   public static final void onPageVisible$0(SparkLifecycleHook hook, KitView kitView) {
      // If the PIA service is not available, nothing happens.
      ISparkInnerPIA innerPia = (ISparkInnerPIA)ServiceLocator7.getService(ISparkInnerPIA.class);
      if (innerPia != null) {
         innerPia.onPostKitCreated(kitView);
      }

   }

   /**
    * A motion bootstrap is registered only for a LynxView whose schema enables motion. The
    * bootstrap is built before the registry lookup and dropped if there is no registry.
    */
   public static final void onPageVisible$1(SparkLifecycleHook hook, KitView kitView) {
      if (kitView instanceof LynxView) {
         LynxView lynxView = (LynxView)kitView;
         if (lynxView != null) {
            HybridParamsHolder hybridParams = kitView.getHybridContext().hybridParams;
            if (hybridParams != null) {
               HybridSchemaParam schemaParam = hybridParams.getSchemaParam();
               if (schemaParam != null && schemaParam.getUseMotion()) {
                  KryptonMotionBootstrap motionBootstrap = new KryptonMotionBootstrap();
                  KryptonServiceRegistry serviceRegistry = KryptonModuleUtils.getServiceRegistry(lynxView);
                  if (serviceRegistry != null) {
                     serviceRegistry.registerService(KryptonMotionBootstrap.class, motionBootstrap);
                  }
               }
            }

         }
      }
   }

   public static final void onPageVisible$2(SparkLifecycleHook hook, KitView kitView) {
      EventType12 type;
      // The labelled block yields the params' type, or null when the hybrid context or its params
      // are missing. A null type is still registered below.
      resolveType: {
         HybridContext hybridContext = kitView.getHybridContext();
         if (hybridContext != null) {
            HybridParamsHolder hybridParams = hybridContext.hybridParams;
            if (hybridParams != null) {
               type = hybridParams.getType();
               break resolveType;
            }
         }

         type = null;
      }

      BridgeCallbacks2 callbacks = kitView.getHybridContext().getService(BridgeCallbacks2.class);
      if (callbacks != null) {
         // The holder keeps the kit view only through a WeakReference, so registering it does not
         // keep the view reachable.
         callbacks.registerInstance(AdSpecialInfoHolder.class, new RouteTypeHolderB(type, new WeakReference(kitView)));
      }

   }

   public static final void onContextEvent$0(SparkLifecycleHook hook, SparkContext context, EntryHolder holder) {
      // Kind 1 calls the same helper for context events, resume and start, and each call skips a
      // null context.
      if (context != null) {
         SparkContextHelper.handleContext(context);
      }

   }

   /**
    * Binding needs both a context and an entry view; if either is missing it is skipped.
    */
   public static final void onContextEvent$1(SparkLifecycleHook hook, SparkContext context, EntryHolder holder) {
      if (context != null) {
         SparkView sparkView = holder.entry;
         if (sparkView != null) {
            sparkView.bindSparkContext(context);
         }
      }

   }

   public static final void onContextEvent$2(SparkLifecycleHook hook, SparkContext context, EntryHolder holder) {
      ViewGroup.LayoutParams layoutParams;
      View view = holder.entry;
      // When the entry already has layout parameters, that same object is changed in place and
      // reapplied. Otherwise a new MATCH_PARENT one (-1 by -1) is made.
      if (view == null || (layoutParams = view.getLayoutParams()) == null) {
         layoutParams = new ViewGroup.LayoutParams(-1, -1);
      }

      // The entry view always fills its parent
      layoutParams.width = -1;
      layoutParams.height = -1;
      SparkView sparkView = holder.entry;
      if (sparkView != null) {
         // If the entry is null the params are built but never applied.
         ViewUtils5.setLayoutParams(sparkView, layoutParams);
      }

   }

   public static final void onRender$0(SparkLifecycleHook hook, KitView kitView) {
      // The check runs on every render for kind 2.
      SparkAioDevtool.INSTANCE.checkLatest(new LatestVersionChecker());
   }

   public static final void onRender$1(SparkLifecycleHook hook, KitView kitView) {
   }

   public static final void onContextResume$0(SparkLifecycleHook hook, SparkContext context) {
      if (context != null) {
         SparkContextHelper.handleContext(context);
      }

   }

   public static final void onContextStart$0(SparkLifecycleHook hook, SparkContext context) {
      if (context != null) {
         SparkContextHelper.handleContext(context);
         return;
      }
   }

   @Override
   public final void onLoadError(KitView kitView, String message) {
      // 3 - kind is zero only for kind 3, so every other kind gets the superclass's load-error
      // handling.
      switch(3 - this.kind) {
      case 0:
         onLoadError$0(this, kitView, message);
         return;
      default:
         super.onLoadError(kitView, message);
      }
   }

   @Override
   public final void onPageStart(KitView kitView, String url) {
      // Only kinds 3 and 5 take over page start.
      switch(this.kind) {
      case 3:
         onPageStart$0(this, kitView, url);
         return;
      case 5:
         onPageStart$1(this, kitView, url);
         return;
      default:
         super.onPageStart(kitView, url);
      }
   }

   @Override
   public final void onPageVisible(KitView kitView) {
      switch(this.kind) {
      case 0:
         onPageVisible$0(this, kitView);
         return;
      case 4:
         onPageVisible$1(this, kitView);
         return;
      case 5:
         onPageVisible$2(this, kitView);
         return;
      default:
         super.onPageVisible(kitView);
      }
   }

   @Override
   public final void onRender(KitView kitView) {
      switch(this.kind) {
      case 2:
         onRender$0(this, kitView);
         return;
      case 3:
         onRender$1(this, kitView);
         return;
      default:
         super.onRender(kitView);
      }
   }

   @Override
   public final void onContextEvent(SparkContext context, EntryHolder holder) throws JSONException {
      // Kinds 1, 6 and 7 take over context events; all others defer to the superclass, which may
      // throw JSONException.
      switch(this.kind) {
      case 1:
         onContextEvent$0(this, context, holder);
         return;
      case 6:
         onContextEvent$1(this, context, holder);
         return;
      case 7:
         onContextEvent$2(this, context, holder);
         return;
      default:
         super.onContextEvent(context, holder);
      }
   }

   @Override
   public final void onContextResume(SparkContext context) {
      // 1 - kind is zero only for kind 1, the same kind that handles onContextStart below.
      switch(1 - this.kind) {
      case 0:
         onContextResume$0(this, context);
         return;
      default:
         super.onContextResume(context);
      }
   }

   @Override
   public final void onContextStart(SparkContext context) {
      switch(1 - this.kind) {
      case 0:
         onContextStart$0(this, context);
         return;
      default:
         super.onContextStart(context);
      }
   }
}
