/*
 * Base for a page that lazily creates one LynxViewCallback per instance and registers it once with
 * MiniDramaLynxViewCenterProxy under the subclass's biz id and schema. It then pushes JSON props
 * to the kit view of a weakly held container. register uses double-checked locking on the volatile
 * registered flag, while getOrCreateSchema and getSparkContext each create their object on first
 * use and reuse it afterwards.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public abstract class SchemaPage {
    public LynxViewCallback schema;
    public SparkContext sparkContext;

    public WeakReference<SparkView> containerRef;
    public volatile boolean registered = false;
    public volatile boolean loaded = false;

    public final void register() {
        // If no callback can be created, register returns without setting registered, so a later
        // call tries again.
        if (!registered) {
            synchronized (this) {
                if (!registered) {
                    LynxViewCallback schema = getOrCreateSchema();
                    if (schema != null) {
                        MiniDramaLynxViewCenterProxy.instance.register(getBizId(), getSchema(), schema);
                        registered = true;
                        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("Register schema bizId: ").append(getBizId()).append(", schema: ").append(getSchema()));
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public abstract String getBizId();

    public abstract String getSchema();

    public final LynxViewCallback getOrCreateSchema() {
        if (this.schema == null) {
            this.schema = MiniDramaLynxViewCenterProxy.instance.createCallback(MapUtilsKt.emptyMap(), EmptyList2.INSTANCE, isGemBased(), getSchemaSource());
        }
        return this.schema;
    }

    public boolean isGemBased() {
        // Only PaywallPopupConfig subclasses count as gem based.
        return this instanceof PaywallPopupConfig;
    }

    public LynxSessionConfig getSchemaSource() {
        return LynxSessionConfig.FOREST_RESOURCE_PRELOAD;
    }

    public final SparkContext getSparkContext() {
        LynxViewCallback orCreateSchema;
        // Stays null while no callback exists and is created once one does.
        if (this.sparkContext == null && (orCreateSchema = getOrCreateSchema()) != null) {
            this.sparkContext = MiniDramaLynxViewCenterProxy.instance.createSparkContext(getSchema(), orCreateSchema);
        }
        return this.sparkContext;
    }

    public final void updateKitView(JSONObject jSONObject) {
        // Registers first so the schema exists before props are sent. If the container is gone or
        // has no kit view, nothing is updated.
        register();
        WeakReference weakReference = containerRef;
        if (weakReference != null) {
            SparkView sparkView = (SparkView) weakReference.get();
            if (sparkView == null) {
                return;
            }
            KitView kitView = sparkView.getKitView();
            if (kitView != null) {
                kitView.updateProps(ViewUtils5.toProps(jSONObject));
            }
        }
    }
}
