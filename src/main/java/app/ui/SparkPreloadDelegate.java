/*
 * Creates a preloaded view through LynxViewFactory from a context, URL and service container, and
 * keeps it in SparkPreloadDispatcher.cachedView through a SoftReference. A container that is
 * already a SparkContext is reused with usePreload set. Otherwise a new SparkContext gets the URL,
 * usePreload and any runtime info from the container.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

import java.lang.ref.SoftReference;

public final class SparkPreloadDelegate extends LambdaBase implements SuspendFunction3 {
    public SparkPreloadDelegate() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SparkView view;
        Context context = (Context) obj;
        String str = (String) obj2;
        ServiceContainer serviceContainer = (ServiceContainer) obj3;
        if (serviceContainer instanceof SparkContext) {
            LynxViewFactoryHolder lynxViewFactoryHolder = LynxViewFactory.holder;
            SparkContext sparkContext = (SparkContext) serviceContainer;
            sparkContext.usePreload = true;
            lynxViewFactoryHolder.getClass();
            view = new LynxViewFactory(context, sparkContext).create(false);
        } else {
            // The URL is applied only in this branch; a SparkContext that is passed in keeps its
            // own.
            SparkContext sparkContext2 = new SparkContext();
            sparkContext2.setUrl(str);
            sparkContext2.usePreload = true;
            if (serviceContainer != null) {
                RuntimeInfoMap runtimeInfoMap = serviceContainer.runtimeInfo;
                if (runtimeInfoMap != null) {
                    sparkContext2.setRuntimeInfo(runtimeInfoMap);
                }
            }
            LynxViewFactory.holder.getClass();
            view = new LynxViewFactory(context, sparkContext2).create(false);
        }
        // A soft reference lets the cached view be reclaimed under memory pressure, so readers
        // must expect it to be gone.
        SparkPreloadDispatcher.cachedView = new SoftReference<>(view);
        return view;
    }
}
