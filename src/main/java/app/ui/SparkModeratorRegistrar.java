/*
 * Setup callback for a Spark context that wires the moderator assem into it. It registers a page
 * lifecycle listener that shows the dialog once the page is visible, and adds a kit callback that
 * hides the container when loading fails. Both objects share the same assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SparkModeratorRegistrar extends LambdaBase implements Function2 {
    public final PcsServiceModeratorAssem assem;

    public SparkModeratorRegistrar(PcsServiceModeratorAssem assem) {
        super(2);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        SparkContext context = (SparkContext) first;
        ((Number) second).intValue();
        context.registerService(PageLifecycleListener2.class, new ModeratorCallbacks(this.assem));
        context.addKitCallback(new ModeratorBridgeCallback(this.assem));
        return Unit.INSTANCE;
    }
}
