/*
 * Builds a Lynx view for preloading from three untyped arguments cast to Context, String and
 * ServiceContainer. An incoming SparkContext is reused. Otherwise a new SparkContext is created
 * and passed the string through LJJLIIIJL. Either way usePreload is set to true before
 * LynxViewFactory.create(false) is called.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkPreloadFunction extends LambdaBase implements SuspendFunction3 {

    public SparkPreloadFunction() {
        super(3);
    }

    @Override
    public final Object invoke(Object context, Object url, Object extraObj) {
        // These casts throw ClassCastException if callers pass other types.
        Context appContext = (Context) context;
        String arkId = (String) url;
        ServiceContainer container = (ServiceContainer) extraObj;
        if (container instanceof SparkContext) {
            SparkContext sparkContext = (SparkContext) container;
            sparkContext.usePreload = true;
            return new LynxViewFactory(appContext, sparkContext).create(false);
        } else {
            SparkContext sparkContext = new SparkContext();
            sparkContext.LJJLIIIJL(arkId);
            sparkContext.usePreload = true;
            return new LynxViewFactory(appContext, sparkContext).create(false);
        }
    }
}
