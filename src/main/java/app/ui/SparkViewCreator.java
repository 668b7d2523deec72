/*
 * Three-argument factory callback that builds a Lynx kit view from the schema parameter held in a
 * HybridContext. The first argument must be a Context and the third a HybridContext or null; the
 * second is unused.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import spark.lynx.view.LiteLynxView;

public final class SparkViewCreator implements ThreeArgCallback {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Context context = (Context) p0;
        HybridContext ctx = (HybridContext) p2;

        HybridParamsHolder hybridParams = null;
        if (ctx != null) {
            hybridParams = ctx.hybridParams;
        }

        KitView kitView = null;
        // Only bundle-style hybrid params are read for a schema; other or null params, or a null
        // schema, leave kitView null.
        if (hybridParams instanceof HybridBundleParams) {
            BaseHybridParams params = (BaseHybridParams) hybridParams;
            HybridSchemaParam schemaParam = params.schemaParam;
            if (schemaParam != null) {
                kitView = LynxViewFactory.create(schemaParam, ctx, context, null);
            }
        }

        // Any result that is not a LiteLynxView, including null, is discarded and null is
        // returned.
        if (kitView instanceof LiteLynxView) {
            return kitView;
        }
        return null;
    }
}
